/*
 * Callback contract for the home screen's content: building its view from an inflater, updating
 * labels and toggles, showing progress and messages, exposing the avatar and root views, and
 * handling back navigation and teardown.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public interface HomeContentDelegate {
   View createView(LayoutInflater inflater, ViewGroup root);
   void setLabel(String label, String value);
   void setToggle(String label, boolean checked);
   void showProgress();
   void hideProgress();
   void showMessage(String msg, String understand);
   void dismiss();
   ImageView getAvatarView();
   void refresh();
   void reset();
   View getRootView();
   void applyOption(String item, boolean selected);
   void onBack();
   void onDestroy();
}
