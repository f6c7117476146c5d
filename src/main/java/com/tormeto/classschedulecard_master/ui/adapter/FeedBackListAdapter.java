/*
 * Shows FeedBackBean entries as item_feedback_list rows. Each row shows a masked phone number, the
 * creation time and the opinion text, plus a reply block only when a reply exists. Each bind reads
 * one bean and sets every visible field, including the reply block's visibility. updateData and
 * addData modify the list handed to the constructor and redraw all rows.
 */
package com.tormeto.classschedulecard_master.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormeto.classschedulecard_master.R;
import com.zsxf.framework.bean.FeedBackBean;
import com.zsxf.framework.component.JustifyTextView;
import com.tormeto.classschedulecard_master.utils.EmptyUtils;

import java.util.List;

public class FeedBackListAdapter extends RecyclerView.Adapter<FeedBackListAdapter.RecyclerViewHolder> {

    private String TAG = "FeedBackListAdapter";

    private Activity mActivity;
    private List<FeedBackBean> mList;

    private int currentPosition = -1;

    public FeedBackListAdapter(Activity activity, List<FeedBackBean> mList) {
        this.mActivity = activity;
        this.mList = mList;
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_feedback_list, null);
        return new RecyclerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
           // All fields come from one bean per row; an exception while binding is printed, and the
           // row keeps its earlier content.
           FeedBackBean feedBackBean = mList.get(position);
            holder.phone_txt.setText(getPhoneString(feedBackBean.getPhone()));
            holder.create_time_txt.setText(feedBackBean.getCreateTime());
            holder.opinion_txt.setText(feedBackBean.getOpinion());
            // Both branches set the visibility, so a reused holder that showed a reply for an
            // earlier item hides the block when the new item has none.
            if(EmptyUtils.isNotEmpty(feedBackBean.getReply())){
                holder.reply_container.setVisibility(View.VISIBLE);
                holder.reply_txt.setText(feedBackBean.getReply());
            }else{
                holder.reply_container.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Replaces the entries in place and redraws every row.
     */
    public void updateData(List<FeedBackBean> list) {
            this.mList.clear();
            this.mList.addAll(list);
            notifyDataSetChanged();
    }

    /**
     * Appends to the end and redraws every row.
     */
    public void addData(List<FeedBackBean> list) {
        this.mList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Keeps the first three characters and the last two, with six asterisks between them, whatever
     * the length; "1234567" becomes "123******67". Strings shorter than six characters, and values
     * that EmptyUtils judges empty, are returned unchanged.
     */
    private String getPhoneString(String phone){
        if(EmptyUtils.isNotEmpty(phone)){
            if(phone.length() >= 6){
                phone = phone.substring(0,3) + "******" + phone.substring(phone.length() - 2);
            }
        }
        return phone;
    }

    /**
     * Holds the views once found, so binding does not search the layout again.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout opinion_container;
        private LinearLayout reply_container;
        private TextView phone_txt;
        private TextView create_time_txt;
        private JustifyTextView opinion_txt;
        private JustifyTextView reply_txt;

        public RecyclerViewHolder(View view) {
            super(view);
            opinion_container = view.findViewById(R.id.opinion_container);
            reply_container = view.findViewById(R.id.reply_container);
            phone_txt = view.findViewById(R.id.phone_txt);
            create_time_txt = view.findViewById(R.id.create_time_txt);
            opinion_txt = view.findViewById(R.id.opinion_txt);
            reply_txt = view.findViewById(R.id.reply_txt);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
