/*
 * Callback with one method, onReview, that receives an integer rating.
 */
package com.elronex;

public abstract interface ReviewListener
{
  public abstract void onReview(int rating);
}
