/*
 * Contract for one day's sign-in item: checked state, check animation with a listener, day label.
 */
package app.dailyreward;

public interface DaySignInItem {
   void showCheckedState();

   void playCheckAnimation(SignInListener listener);

   void setDayText(String dayText);
}
