/*
 * Lists a mixed ArrayList<Object> in which ClassStudyDs entries become coloured subject cards and
 * other entries may become banner-ad rows. getItemViewType picks the row kind from the position
 * and the element's type, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * fills only subject rows, shortening some long names to labels. A tap on a subject card goes to
 * the listener with the bound position and item, and LoadData swaps the whole list and rebinds it.
 */
package colon.semi.com.interonlinelectures.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import colon.semi.com.interonlinelectures.R;
import colon.semi.com.interonlinelectures.dataModels.ClassStudyDs;
import colon.semi.com.interonlinelectures.fragments.LecturesFragment;

import java.util.ArrayList;
import java.util.Random;

public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.ViewHolder>{

    /**
     * Holds ClassStudyDs records and other objects side by side; only ClassStudyDs elements are
     * ever bound.
     */
    private ArrayList<Object> data;
    OnListItemClickedListener listener;
    private Context context;
    private static final int ITEM_TYPE_RECORD = 0;
    private static final int ITEM_TYPE_BANNER_AD = 1;

   public RecordsAdapter(ArrayList<Object> data, OnListItemClickedListener listener
            , Context context) {
        this.data = data;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Every view type except ITEM_TYPE_BANNER_AD, including ITEM_TYPE_RECORD, takes the
        // default branch.
        switch (viewType) {
            default:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_records, null);
                return new ViewHolder(view);
            case ITEM_TYPE_BANNER_AD: {
                // Inflated against the parent without attaching, so the ad layout's own layout
                // parameters are kept and RecyclerView attaches the view itself.
                View nativeExpressAdView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.banner_ad_row, viewGroup, false);
                return new ViewHolder(nativeExpressAdView);
            }
        }


    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i)
    {

        // Banner rows are left untouched, and an element that is neither a banner nor a
        // ClassStudyDs gets no binding at all.
        if ( getItemViewType(i) != ITEM_TYPE_BANNER_AD) {
            if (data.get(i) instanceof ClassStudyDs) {
                ClassStudyDs classStudyDs = (ClassStudyDs) data.get(i);
                int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
                int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];

                viewHolder.linear_main.setBackgroundColor(randomAndroidColor);
                // Names match case-insensitively, so "english book two" shows as "English II"; any
                // name outside these six is shown unchanged.
                if (classStudyDs.getName().equalsIgnoreCase("English Book One")) {
                    viewHolder.txt.setText("English I");
                } else if (classStudyDs.getName().equalsIgnoreCase("English Book Two")) {
                    viewHolder.txt.setText("English II");
                } else if (classStudyDs.getName().equalsIgnoreCase("Federal Board Grammar")) {
                    viewHolder.txt.setText("Federal Grammar");
                } else if (classStudyDs.getName().equalsIgnoreCase("Punjab Board Grammar")) {
                    viewHolder.txt.setText("Punjab Grammar");
                } else if (classStudyDs.getName().equalsIgnoreCase("English Book Three")) {
                    viewHolder.txt.setText("English III");
                } else if (classStudyDs.getName().equalsIgnoreCase("Principles of Accounting")) {
                    viewHolder.txt.setText("Accounting");
                } else {
                    viewHolder.txt.setText(classStudyDs.getName());
                }
                viewHolder.relative_layout_subjectItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // classStudyDs is captured at bind time, while i is the bind-time position.
                        listener.OnReply(i, classStudyDs);
                    }
                });
            }
        }
    }

    public void setOnListItemClickedListener(OnListItemClickedListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount()
    {
        return data.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a record row, even when its element is not a ClassStudyDs, and so
        // is any ClassStudyDs wherever it sits. Other elements become banners only at positions
        // that are multiples of LecturesFragment.ITEMS_PER_AD; for example, a non-ClassStudyDs
        // element at position 2 × ITEMS_PER_AD is a banner.
        if (position == 0 || data.get(position) instanceof ClassStudyDs) {
            return ITEM_TYPE_RECORD;
        }
        return position % LecturesFragment.ITEMS_PER_AD == 0 ? ITEM_TYPE_BANNER_AD : ITEM_TYPE_RECORD;
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position itself, so it identifies a slot in the list rather than
        // the element occupying it.
        return position;
    }

        public interface OnListItemClickedListener {
        void OnReply(int position, ClassStudyDs classStudyDs);
    }
    /**
     * Replaces the list reference and rebinds all rows, so view types are recomputed from the new
     * list.
     */
    public  void LoadData(ArrayList<Object> items) {
        this.data = items;
        notifyDataSetChanged();
    }

    /**
     * Subject rows and banner rows share this holder; onBindViewHolder never reads the fields of a
     * banner row's holder.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt;
        CardView relative_layout_subjectItem;
        LinearLayout linear_main;
       ViewHolder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.listItemTxt);
            relative_layout_subjectItem = itemView.findViewById(R.id.relative_layout_subjectItem);
           linear_main = itemView.findViewById(R.id.linear_main);


        }
    }
}
