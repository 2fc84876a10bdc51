package app.prironia;

import com.va.lottery.feature.ticket_scanner.PriroNiaFragment;

/** Implemented by the fragment component; PriroNiaFragmentBase injects the scanner through it. */
public interface PriroNiaFragment_GeneratedInjector {
  void inject(PriroNiaFragment priroNiaFragment);
}
