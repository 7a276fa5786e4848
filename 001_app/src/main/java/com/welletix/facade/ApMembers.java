/*
 * Marker interface that adds nothing beyond Android's Parcelable contract.
 */
package com.welletix.facade;

import android.os.Parcelable;

public interface ApMembers extends Parcelable {}
