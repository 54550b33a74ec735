package unnamed;

import android.content.Intent;

/**
 * UI action carrying an intent together with a list of items.
 */
public final class IntentAction implements UiAction {
  public final Intent intent;
  public final ListOfItems items;

  public IntentAction(Intent intent, ListOfItems items) {
    this.intent = intent;
    this.items = items;
  }
}
