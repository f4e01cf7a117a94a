/*
 * Shows a list of FAQ items in a RecyclerView, using one of four row layouts per item.
 * getItemViewType maps each Item's type string and font face to a view type code. RecyclerView
 * passes that code to onCreateViewHolder to inflate the matching layout and holder, then
 * onBindViewHolder fills in the text, or for a button row attaches a click handler that opens a
 * fixed web page. setData replaces the held list and triggers a full rebind.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolio.leckertagesrezepte.LeckerApplication;
import com.cyrolio.leckertagesrezepte.R;
import com.cyrolio.leckertagesrezepte.screen.settings.model.Item;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Adapter which wraps a Faq item list.
 * Every item has a defined type: question, response, point, button
 * <p/>
 * This Adapter gets data over {@link #setData(List)}
 * The button item opens the Bring website
 */
public class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and consumed by onCreateViewHolder; TYPE_DEFAULT
     * marks an unrecognised item and has no layout.
     */
    private static final int TYPE_QUESTION = 0;
    private static final int TYPE_RESPONSE = 1;
    private static final int TYPE_POINT = 2;
    private static final int TYPE_BUTTON = 3;
    private static final int TYPE_DEFAULT = 4;
    public static final String FONT = "Lato-Bold";
    public static final String TEXT_CONTROL = "TextControl";
    public static final String TEXT_CONTROL_IMAGE = "ImageTextControl";
    public static final String BUTTON_CONTROL = "ButtonControl";
    public static final String TAG = "FaqFragment";
    public static final String BRING_URL = "https://www.getbring.com";

    private List<Item> mItems = new ArrayList<>();
    private Context mContext;

    @Inject
    Picasso picasso;

    public FaqAdapter(Context context) {
        mContext = context;
        // Injection runs inside the constructor, so the picasso field is set before the adapter
        // reaches a RecyclerView; the context must lead to an application whose component offers
        // injectFaqAdapter.
        LeckerApplication.get(context).getComponent().injectFaqAdapter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_QUESTION:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_faq_question, parent, false);
                return new ViewHolderQuestion(view);
            case TYPE_RESPONSE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_faq_response, parent, false);
                return new ViewHolderResponse(view);
            case TYPE_POINT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_faq_point, parent, false);
                return new ViewHolderPoint(view);
            case TYPE_BUTTON:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_faq_button, parent, false);
                return new ViewHolderButton(view);
            default:
                // Reached for TYPE_DEFAULT, so an item whose type is none of the three known
                // control strings makes the list fail here.
                throw new IllegalStateException("Undefined Faq item type in onCreateViewHolder");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the type stored in the holder when it was created, so the cast below matches
        // the holder class built for that code.
        switch (holder.getItemViewType()) {
            case TYPE_QUESTION:
                ((ViewHolderQuestion) holder).mQuestionText.setText(getItem(position).text);
                break;
            case TYPE_RESPONSE:
                ((ViewHolderResponse) holder).mResponseText.setText(getItem(position).text);
                break;
            case TYPE_POINT:
                ((ViewHolderPoint) holder).mPointText.setText(getItem(position).text);
                break;
            case TYPE_BUTTON:
                ((ViewHolderButton) holder).mButtonPointText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(BRING_URL));
                        // The new-task flag lets startActivity succeed when mContext is not an
                        // Activity, such as an application context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
                break;
            default:
                throw new IllegalStateException("Undefined Faq item in onBindViewHolder");
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        String type = item.type;
        String fontFace = item.fontFace;

        // Example: TextControl with font face Lato-Bold gives TYPE_QUESTION (0), and TextControl
        // with any other or a null font gives TYPE_RESPONSE (1). ImageTextControl gives 2,
        // ButtonControl gives 3, and any other string gives 4. type must not be null, since equals
        // is called on it.
        if (type.equals(TEXT_CONTROL)) {
            if (fontFace != null && fontFace.equals(FONT)) {
                return TYPE_QUESTION;
            } else {
                return TYPE_RESPONSE;
            }
        } else if (type.equals(TEXT_CONTROL_IMAGE)) {
            return TYPE_POINT;
        } else if (type.equals(BUTTON_CONTROL)) {
            return TYPE_BUTTON;
        } else {
            return TYPE_DEFAULT;
        }
    }

    /**
     * position must lie between 0 and getItemCount() minus one, otherwise the list throws
     * IndexOutOfBoundsException.
     */
    private Item getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Sets the Faq items of the adapter
     *
     * @param items A list of Faq items
     */
    public void setData(List<Item> items) {
        // The adapter keeps its own list: clearing it and copying the references means later
        // changes to the caller's list are not seen, and a null argument leaves the list empty.
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }

        // Signals a change to the whole data set, so every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Viewholder class for a question item
     */
    class ViewHolderQuestion extends RecyclerView.ViewHolder {

        @BindView(R.id.faq_question_text) TextView mQuestionText;

        ViewHolderQuestion(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView field from itemView; each holder below does the
            // same for its own field.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Viewholder class for a response item
     */
    class ViewHolderResponse extends RecyclerView.ViewHolder {

        @BindView(R.id.faq_response_text) TextView mResponseText;

        ViewHolderResponse(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Viewholder class for a point item
     */
    class ViewHolderPoint extends RecyclerView.ViewHolder {

        @BindView(R.id.faq_point_text) TextView mPointText;

        ViewHolderPoint(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Viewholder class for a button item
     */
    class ViewHolderButton extends RecyclerView.ViewHolder {

        @BindView(R.id.faq_button) TextView mButtonPointText;

        ViewHolderButton(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
