/*
 * Shows a list of BooksDM entries as cards, each with the book name on a randomly coloured
 * background, and reports taps to an OnListItemClickedListener. LoadData can swap the list as a
 * whole, which makes RecyclerView rebind every row. The listener given to the constructor can be
 * replaced through setOnListItemClickedListener before any tap.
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
import colon.semi.com.interonlinelectures.dataModels.BooksDM;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.ViewHolder> {

    private List<BooksDM> data;
    OnListItemClickedListener listener;
    private Context context;

    public BooksAdapter(List<BooksDM> data, OnListItemClickedListener listener
            , Context context) {
        this.data = data;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_records, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // The colour is drawn afresh on every bind, so the same row can change colour when it
        // scrolls back into view or after LoadData.
        int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
        int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];

        viewHolder.linear_main.setBackgroundColor(randomAndroidColor);
        viewHolder.txt.setText(data.get(i).getName());
        viewHolder.relative_layout_subjectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the position from bind time, while data.get(i) reads whichever list the
                // field holds when the tap happens.
                listener.OnReply(i, data.get(i));
            }
        });
    }

    public void setOnListItemClickedListener(OnListItemClickedListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnListItemClickedListener {
        void OnReply(int position, BooksDM booksDM);
    }

    /**
     * Keeps the passed list by reference and rebinds all rows; later edits to items appear only
     * after another notify call.
     */
    public void LoadData(ArrayList<BooksDM> items) {
        this.data = items;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's name text, the clickable card and the coloured layout, looked up once per
     * created view.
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
