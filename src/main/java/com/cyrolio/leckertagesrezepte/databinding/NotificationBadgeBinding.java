/*
 * Wraps the notification badge layout: a FrameLayout root with one required TextView for the badge
 * number. inflate builds the view and delegates to bind. bind finds that single child by ID and
 * casts the root, or throws naming the missing resource.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class NotificationBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child field; bind fails rather than leaving it null if the layout lacks this ID.
   */
  @NonNull
  public final TextView notificationsBadgeNumber;

  private NotificationBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationsBadgeNumber) {
    this.rootView = rootView;
    this.notificationsBadgeNumber = notificationsBadgeNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the badge is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, addView attaches the
    // badge and needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBadgeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID reported in the exception.
        int id;
        missingId: {
            // This is the one lookup, so the exception below can only name this ID.
            id = R.id.notifications_badge_number;
            TextView notificationsBadgeNumber = rootView.findViewById(id);
            if (notificationsBadgeNumber == null) {
                break missingId;
            }
            // The cast comes after the lookup, so a root that is not a FrameLayout throws
            // ClassCastException only once the badge TextView was found.
            return new NotificationBadgeBinding((FrameLayout) rootView, notificationsBadgeNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
