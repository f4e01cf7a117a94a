/*
 * Callback with one method that is handed an integer rating.
 */
package com.elronex;

public abstract interface NegativeReviewListener
{
  public abstract void onNegativeReview(int rating);
}
