/*
 * Binds the alert_dialog_enter_new_cookbook_name layout, a ConstraintLayout with a
 * TextInputEditText and a TextInputLayout. inflate builds the tree and calls bind, which looks up
 * the edit text first, then the layout, and only then builds the binding through the private
 * constructor. Callers reach the two views through the public final fields.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AlertDialogEnterNewCookbookNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etNewCookbookName;

  @NonNull
  public final TextInputLayout tilEtNewCookbookName;

  private AlertDialogEnterNewCookbookNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etNewCookbookName,
      @NonNull TextInputLayout tilEtNewCookbookName) {
    this.rootView = rootView;
    this.etNewCookbookName = etNewCookbookName;
    this.tilEtNewCookbookName = tilEtNewCookbookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogEnterNewCookbookNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogEnterNewCookbookNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_enter_new_cookbook_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogEnterNewCookbookNameBinding bind(@NonNull View rootView) {

    // If both views are missing, only et_new_cookbook_name is reported, because the edit text is
    // checked first and the break leaves id at that value.
    int id;
    missingId: {
      id = R.id.et_new_cookbook_name;
      TextInputEditText etNewCookbookName = rootView.findViewById(id);
      if (etNewCookbookName == null) {
        break missingId;
      }

      // Reached only after the edit text was found; a missing TextInputLayout alone leaves id at
      // til_et_new_cookbook_name, so the message names that view.
      id = R.id.til_et_new_cookbook_name;
      TextInputLayout tilEtNewCookbookName = rootView.findViewById(id);
      if (tilEtNewCookbookName == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both lookups succeed.
      return new AlertDialogEnterNewCookbookNameBinding((ConstraintLayout) rootView, etNewCookbookName,
          tilEtNewCookbookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
