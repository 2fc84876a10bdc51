package claiminfo;

import com.va.lottery.feature.ticket_scanner.claim_info.ClaimInfoFragment;

/** Implemented by the fragment component; ClaimInfoFragmentBase injects the fragment through it. */
public interface ClaimInfoFragmentGeneratedInjector {
  void injectClaimInfoFragment(ClaimInfoFragment claimInfoFragment);
}
