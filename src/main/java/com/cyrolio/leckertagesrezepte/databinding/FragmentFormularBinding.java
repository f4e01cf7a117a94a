/*
 * Gives typed access to the fragment_formular tree: toolbar, name, email and message fields,
 * privacy checkbox, subject spinner, send button and progress bar. Both inflate overloads end in
 * bind, which looks up the eight views by id in a fixed order with View.findViewById, stops at the
 * first id that returns null and throws a NullPointerException naming it. Otherwise all eight
 * views and the root go into final fields.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Typed view references for R.layout.fragment_formular: the contact form's five fields, its send
 * button and progress bar, under the toolbar. All are required.
 */
public final class FragmentFormularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The androidx Toolbar class; a view with this id of another class, such as the platform
   * Toolbar, fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar baseFragmentToolbar;

  @NonNull
  public final EditText formularEmail;

  @NonNull
  public final EditText formularMessage;

  @NonNull
  public final EditText formularName;

  @NonNull
  public final CheckBox formularPrivacy;

  @NonNull
  public final ProgressBar formularProgress;

  @NonNull
  public final Button formularSend;

  @NonNull
  public final Spinner formularSubject;

  private FragmentFormularBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar baseFragmentToolbar, @NonNull EditText formularEmail,
      @NonNull EditText formularMessage, @NonNull EditText formularName,
      @NonNull CheckBox formularPrivacy, @NonNull ProgressBar formularProgress,
      @NonNull Button formularSend, @NonNull Spinner formularSubject) {
    this.rootView = rootView;
    this.baseFragmentToolbar = baseFragmentToolbar;
    this.formularEmail = formularEmail;
    this.formularMessage = formularMessage;
    this.formularName = formularName;
    this.formularPrivacy = formularPrivacy;
    this.formularProgress = formularProgress;
    this.formularSend = formularSend;
    this.formularSubject = formularSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_formular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormularBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.base_fragment_toolbar;
      // View.findViewById searches the whole tree including rootView itself, unlike the
      // ViewBindings.findChildViewById lookups of the component bindings, which skip the root.
      Toolbar baseFragmentToolbar = rootView.findViewById(id);
      if (baseFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.formular_email;
      EditText formularEmail = rootView.findViewById(id);
      if (formularEmail == null) {
        break missingId;
      }

      id = R.id.formular_message;
      EditText formularMessage = rootView.findViewById(id);
      if (formularMessage == null) {
        break missingId;
      }

      id = R.id.formular_name;
      EditText formularName = rootView.findViewById(id);
      if (formularName == null) {
        break missingId;
      }

      id = R.id.formular_privacy;
      CheckBox formularPrivacy = rootView.findViewById(id);
      if (formularPrivacy == null) {
        break missingId;
      }

      id = R.id.formular_progress;
      ProgressBar formularProgress = rootView.findViewById(id);
      if (formularProgress == null) {
        break missingId;
      }

      id = R.id.formular_send;
      Button formularSend = rootView.findViewById(id);
      if (formularSend == null) {
        break missingId;
      }

      id = R.id.formular_subject;
      Spinner formularSubject = rootView.findViewById(id);
      if (formularSubject == null) {
        break missingId;
      }

      // Reached only with all eight views found; the LinearLayout cast comes last and throws
      // ClassCastException for any other root type.
      return new FragmentFormularBinding((LinearLayout) rootView, baseFragmentToolbar,
          formularEmail, formularMessage, formularName, formularPrivacy, formularProgress,
          formularSend, formularSubject);
    }
    // Example: if formular_subject is absent, the first seven lookups pass, id stays
    // R.id.formular_subject, and the message ends in "id/formular_subject".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
