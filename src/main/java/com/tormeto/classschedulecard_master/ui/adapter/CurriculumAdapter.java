/*
 * Shows VideoInfoBean items as curriculum_itme cards, each with a cover picture and the item's
 * description as its title. The cover comes from a fixed set of nine drawables chosen by row
 * position, and Glide loads it. A tap on a card records its index in cadPosition, passes that
 * index to the OnItemClickListener and rebinds all rows. updateData and addData modify the list
 * given to the constructor.
 */
package com.tormeto.classschedulecard_master.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shehuan.niv.NiceImageView;
import com.tormeto.classschedulecard_master.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CurriculumAdapter extends RecyclerView.Adapter<CurriculumAdapter.RecyclerViewHolder> {


    /**
     * This empty list is replaced by whatever the constructor receives.
     */
    private List<VideoInfoBean> mDataList = new ArrayList<>();
    private Context mContext;
    private int cadPosition=0;

    /**
     * Covers are indexed by row position, not by item data, so the row at index 3 always gets
     * cover4_pic.
     */
    private int[] image={
            R.drawable.cover1_pic,R.drawable.cover2_pic,R.drawable.cover3_pic,R.drawable.cover4_pic,
            R.drawable.cover5_pic,R.drawable.cover6_pic,R.drawable.cover7_pic,R.drawable.cover8_pic,
            R.drawable.cover9_pic,
    };

    public CurriculumAdapter(Context context, List<VideoInfoBean> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    /**
     * Clears and refills the caller's list, then redraws every card.
     */
    public void updateData(List<VideoInfoBean> list) {
        this.mDataList.clear();
        this.mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end and redraws every card.
     */
    public void addData(List<VideoInfoBean> list) {
        this.mDataList.addAll(list);
        notifyDataSetChanged();
    }


    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.curriculum_itme, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            holder.curr_lin.setOnClickListener(v -> {
                // The index is read at tap time and passed to the listener before every row is
                // rebound.
                cadPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(cadPosition);
                }
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int i) {
        try {
            // Rows past the ninth fall back to the first cover; for example, position 12 loads
            // cover1_pic. The error(image[0]) call also shows cover1_pic when a load fails.
            if (i>=image.length){
                Glide.with(mContext).load(image[0]).error(image[0]).into(holder.mImg);
            }else {
                Glide.with(mContext).load(image[i]).error(image[0]).into(holder.mImg);
            }
            // A null description becomes an empty title, so a reused row does not keep the
            // previous item's text.
            if (mDataList.get(i).getDescription()!=null){
                holder.tvTitles.setText(mDataList.get(i).getDescription());
            }else{
                holder.tvTitles.setText("");
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // Returns 0 when the list is null instead of throwing.
        return mDataList != null ? mDataList.size() : 0;
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitles;
        NiceImageView mImg;
        LinearLayout curr_lin;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            tvTitles = itemView.findViewById(R.id.tvCurrTitle);
            mImg = itemView.findViewById(R.id.curr_niceImage);
            curr_lin = itemView.findViewById(R.id.curr_lin);

        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
