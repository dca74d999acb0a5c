/*
 * Lists the lectures of one topic by name. When a row's play area is tapped, it passes that
 * lecture's embed code, name, topic name and id to a WebviewUrlCallBack, then rebinds its own
 * rows. TopicAdapter builds one of these for each topic row that has lectures and passes itself as
 * the callback.
 */
package colon.semi.com.interonlinelectures.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import colon.semi.com.interonlinelectures.R;
import colon.semi.com.interonlinelectures.dataModels.LecturesItem;
import colon.semi.com.interonlinelectures.interfaces.WebviewUrlCallBack;

import java.util.List;

public class VideoLectureListAdapter extends RecyclerView.Adapter<VideoLectureListAdapter.SingleItemRowHolder> {
     private Context mContext;
     private List<LecturesItem> itemsList;
     String first;
     int lastPosition = -1;
     WebviewUrlCallBack webviewUrlCallBack;


    public VideoLectureListAdapter(Context mContext, List<LecturesItem> itemsList,WebviewUrlCallBack webviewUrlCallBack,String first) {
        this.itemsList = itemsList;
        this.mContext = mContext;
        this.webviewUrlCallBack = webviewUrlCallBack;
        this.first = first;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.temp_video_lectures, null);
        return new SingleItemRowHolder(view);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position)
    {

        // The + "" turns a null name into the text "null" instead of passing null to setText.
        holder.tv_name.setText(itemsList.get(position).getName() + "");
       holder.linear_video_paly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webviewUrlCallBack != null) {
                    // The id is passed as its decimal string; when the callback is null the
                    // forwarding is skipped, but the rebind below still runs.
                    webviewUrlCallBack.getEmbedCodeLecture(itemsList.get(position).getEmbedCode(), itemsList.get(position).getName(), itemsList.get(position).getTopicName(), String.valueOf(itemsList.get(position).getId()));
                }
                  notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount()
    {


        // A null list counts as empty, so the adapter shows no rows.
        return (null != itemsList ? itemsList.size() : 0);
    }


    /**
     * Only tv_name and linear_video_paly are used in binding; the other looked-up views are held
     * but not set here.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        TextView tv_topic_number,tv_name;
        ImageView img_play;
        LinearLayout linear_video_paly;

        public SingleItemRowHolder(View view) {
            super(view);
            this.tv_name = view.findViewById(R.id.tv_name);
            this.tv_topic_number = view.findViewById(R.id.tv_topic_number);
            this.img_play = view.findViewById(R.id.img_play);
            this.linear_video_paly = view.findViewById(R.id.linear_video_paly);
        }
    }



}
