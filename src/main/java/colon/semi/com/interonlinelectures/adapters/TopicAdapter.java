package colon.semi.com.interonlinelectures.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import colon.semi.com.interonlinelectures.R;
import colon.semi.com.interonlinelectures.dataModels.LecturesItem;
import colon.semi.com.interonlinelectures.dataModels.TopicItem;
import colon.semi.com.interonlinelectures.interfaces.WebViewUrlTopicActivity;
import colon.semi.com.interonlinelectures.interfaces.WebviewUrlCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows topics, each with a nested list of lectures. It also receives lecture taps from the nested
 * lists and passes them on to webViewUrlTopicActivity.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> implements WebviewUrlCallBack
{

    private List<TopicItem> data;
    WebViewUrlTopicActivity webViewUrlTopicActivity;
    String first;
    String matchTeacherName = "";
    /**
     * Overwritten by every bind, so this holds the nested adapter of the row bound last, not of
     * the row that was tapped.
     */
    VideoLectureListAdapter itemListDataAdapter;
/**
 * Stays -1 until the first topic with tutors is bound, then holds that position. Later binds,
 * including those triggered by notifyDataSetChanged, do not auto-play again until loadNewData.
 */
int lastposition = -1;
    /**
     * Shared across rows and overwritten on each bind, so it holds the lectures of the last bound
     * row.
     */
    List<LecturesItem> lecturesItems;

    Context mContext;

    
    private String name;
    private String title1;
    private String title2;
    private String number;
   public TopicAdapter(Context mContext,List<TopicItem> data,WebViewUrlTopicActivity webViewUrlTopicActivity,String first,String matchTeacherName)
   {

        this.mContext = mContext;
        this.data = data;
        this.webViewUrlTopicActivity = webViewUrlTopicActivity;
        this.first = first;
        this.matchTeacherName = matchTeacherName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_topics, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos)
    {

        final TopicItem item = data.get(pos);
        holder.tv_name.setText(data.get(pos).getName() + "");
        name=data.get(pos).getName() + "";
        holder.tv_topic_number.setText(data.get(pos).getTopicNumber() + "");

            // With a null tutor list, img_play, linear_main and recy_lecture keep whatever state
            // the recycled holder had.
            if (item.getTutorsWithLectures() != null) {
                if (item.getTutorsWithLectures().size() > 0) {
                    lecturesItems = new ArrayList<>();

                    // only the last tutor's lectures are kept
                    for (int i = 0; i < item.getTutorsWithLectures().size(); i++) {
                        lecturesItems = item.getTutorsWithLectures().get(i).getLectures();
                    }
                    // the first bound topic with lectures starts playing its first lecture
                    if (lastposition == -1) {
                        lastposition = pos;

                        if (lecturesItems != null) {
                            if (lecturesItems.size() > 0) {
                                webViewUrlTopicActivity.getEmbedCodeLecture(lecturesItems.get(0).getEmbedCode(), lecturesItems.get(0).getName(), lecturesItems.get(0).getTopicName(), String.valueOf(lecturesItems.get(0).getId()));
                            }
                        } else {
                            // The toast appears only when the lecture list is null; an empty list
                            // plays nothing and shows nothing.
                            Toast.makeText(mContext, "No content", Toast.LENGTH_SHORT).show();
                        }

                    }

                    holder.img_play.setVisibility(View.GONE);
                    // A recycled holder may still have the black name of a topic without tutors;
                    // the name takes back the topic number's colour.
                    holder.tv_name.setTextColor(holder.tv_topic_number.getTextColors());


                    // The nested area is hidden when the last tutor's lecture list is null or
                    // empty.
                    if (lecturesItems == null || lecturesItems.size() == 0) {
                        holder.linear_main.setVisibility(View.GONE);
                        holder.recy_lecture.setVisibility(View.GONE);


                    } else {
                        holder.linear_main.setVisibility(View.VISIBLE);
                        holder.recy_lecture.setVisibility(View.VISIBLE);
                        // A fresh nested adapter is built on each bind. Passing this routes
                        // lecture taps back through getEmbedCodeLecture.
                        itemListDataAdapter = new VideoLectureListAdapter(mContext, lecturesItems, this, first);
                        holder.recy_lecture.setHasFixedSize(true);
                        holder.recy_lecture.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));


                        holder.recy_lecture.setAdapter(itemListDataAdapter);
                        // With nested scrolling off, the inner list moves with the outer one
                        // instead of scrolling by itself.
                        holder.recy_lecture.setNestedScrollingEnabled(false);

                    }
                } else {

                    // An empty tutor list shows the play icon in place of any lectures a recycled
                    // holder still lists, and turns the name black.
                    holder.img_play.setVisibility(View.VISIBLE);
                    holder.linear_main.setVisibility(View.GONE);
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.md_black_1000));
                }

            }
         }


    @Override
    public void getEmbedCodeLecture(String result, String name, String title, String id)
    {
       webViewUrlTopicActivity.getEmbedCodeLecture(result,name,title,id);
         // Rebinds the last bound row's lectures and then every topic. lastposition is no longer
         // -1, so no auto-play follows.
         itemListDataAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    /**
     * lastposition is reset, so the rebind plays the first lecture of the new topics, as the first
     * load did, rather than one of the lectures bound before this call.
     */
    public void loadNewData(String name,List<TopicItem> newTopics) {
        this.matchTeacherName = name;
        data = newTopics;
        lastposition = -1;
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount()
    {
        return data.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_topic_number,tv_name;
        RecyclerView recy_lecture;
        ImageView img_play;
        LinearLayout linear_main;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_topic_number = itemView.findViewById(R.id.tv_topic_number);
            recy_lecture = itemView.findViewById(R.id.recy_lecture);
            img_play = itemView.findViewById(R.id.img_play);
            linear_main = itemView.findViewById(R.id.linear_main);


        }
    }

}
