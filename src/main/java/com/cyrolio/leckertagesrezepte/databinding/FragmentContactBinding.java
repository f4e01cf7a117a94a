/*
 * Binds the fragment_contact layout: a LinearLayout root with a toolbar, an email text and a text
 * view used as the send button. inflate builds the tree and bind checks the three ids in order,
 * then passes the views to the private constructor. Callers reach them through the public final
 * fields.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseFragmentToolbar;

  @NonNull
  public final TextView contactEmail;

  @NonNull
  public final TextView contactSendEmailBtn;

  private FragmentContactBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar baseFragmentToolbar, @NonNull TextView contactEmail,
      @NonNull TextView contactSendEmailBtn) {
    this.rootView = rootView;
    this.baseFragmentToolbar = baseFragmentToolbar;
    this.contactEmail = contactEmail;
    this.contactSendEmailBtn = contactSendEmailBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // FragmentCookbookListBinding also looks up base_fragment_toolbar, so each of those layouts
      // must contain a Toolbar with that id.
      id = R.id.base_fragment_toolbar;
      Toolbar baseFragmentToolbar = rootView.findViewById(id);
      if (baseFragmentToolbar == null) {
        break missingId;
      }

      // Each lookup first sets id. If the toolbar exists but contact_email does not, the break
      // leaves id at R.id.contact_email and the message names contact_email, not the toolbar.
      id = R.id.contact_email;
      TextView contactEmail = rootView.findViewById(id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_send_email_btn;
      TextView contactSendEmailBtn = rootView.findViewById(id);
      if (contactSendEmailBtn == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view message.
      return new FragmentContactBinding((LinearLayout) rootView, baseFragmentToolbar, contactEmail,
          contactSendEmailBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
