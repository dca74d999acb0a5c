/*
 * Shows each ClassStudyDs name in a one-line row and passes taps to the registered listener with
 * the row's position and item. The adapter keeps the list it was given, so getItemCount and each
 * bind read that list as it is now. setOnListItemClickedListener must be called before any row is
 * tapped, because the click handler calls the listener directly.
 */
package colon.semi.com.interonlinelectures.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import colon.semi.com.interonlinelectures.dataModels.ClassStudyDs;

import java.util.ArrayList;

/**
 * Lists the items' names one below the other; a tap goes to the listener with the row's position
 * and item.
 */
public class RecordsLinearAdapter extends RecyclerView.Adapter<RecordsLinearAdapter.ViewHolder> {

    private ArrayList<ClassStudyDs> data;
    OnListItemClickedListener listener;

    public RecordsLinearAdapter(ArrayList<ClassStudyDs> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // simple_list_item_1 holds one TextView with id text1, which ViewHolder looks up once per
        // row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(android.R.layout.simple_list_item_1, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.txt.setText(data.get(i).getName());
        // The handler captures i, the position at bind time, so a tap reports the position the row
        // had when it was last bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        void OnReply(int position, ClassStudyDs classStudyDs);
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt;

        ViewHolder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(android.R.id.text1);
        }
    }
}
