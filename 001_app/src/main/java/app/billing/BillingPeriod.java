/*
 * Subscription billing periods, each carrying the string resource used as its label.
 */
package app.billing;

import mobi.elmerio.selvolix.R;

public enum BillingPeriod {
	Week(R.string.billing_week),

	Month(R.string.billing_month),

	Year(R.string.billing_yearly);

	public final int labelRes;


	BillingPeriod(int labelRes) {
		this.labelRes = labelRes;
	}
}
