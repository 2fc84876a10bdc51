package tutorial;

import com.va.lottery.feature.tutorial.ScannerHintTutorialFragment;

/**
 * Implemented by the fragment component; ScannerHintTutorialFragmentBase injects the fragment
 * through it.
 */
public interface ScannerHintTutorialFragmentGeneratedInjector {
  void injectScannerHintTutorialFragment(ScannerHintTutorialFragment scannerHintTutorialFragment);
}
