package app.dailyreward;

/**
 * Per-day item contract: set its label, handle selection and dismissal.
 */
public interface DaySignInItem {
   void onDismiss();

   void onDaySelected(SignInListener listener);

   void setDayText(String dayText);
}
