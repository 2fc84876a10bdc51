package app.dashboard2;

import com.va.lottery.feature.dashboard.DashboardFragment;

/** Implemented by the fragment component; DashboardFragmentBase injects the dashboard through it. */
public interface DashboardComponent {
  void inject(DashboardFragment dashboardFragment);
}
