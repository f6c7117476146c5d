/*
 * Lists VideoInfoBean items in item_gv_active cells that show a cover image, a title and a view
 * count. Glide loads the item's coverImage URL, or the default_img drawable when that string is
 * empty. A tap on a cell stores its index in currentPosition, reports it to the
 * OnItemClickListener and rebinds all rows. updateData and addData edit the list passed to the
 * constructor in place.
 */
package com.tormeto.classschedulecard_master.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shehuan.niv.NiceImageView;
import com.tormeto.classschedulecard_master.R;
import com.tormeto.classschedulecard_master.utils.EmptyUtils;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.RecyclerViewHolder> {

    private Activity mActivity;
    private List<VideoInfoBean> mList;

    private int currentPosition = 0;

    /**
     * The list must be non-null, because its size is logged immediately.
     */
    public DetailsAdapter(Activity activity, List<VideoInfoBean> mList) {
        Log.d("TAG--",mList.size()+"");
        this.mActivity = activity;
        this.mList = mList;
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--","onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_gv_active, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            // Attached once per holder. getAdapterPosition is read when tapped, so the reported
            // index matches the row's current place.
            holder.linGetting.setOnClickListener(v -> {
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        Log.d("TAG---class", String.valueOf(position));

            try {
                // TextUtils.isEmpty treats both null and "" as missing, so either case shows
                // default_img instead of handing an empty source to Glide.
                if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                    Glide.with(mActivity).load(R.mipmap.default_img).into(holder.mImg);
                } else {
                    Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.mImg);
                }
                holder.mTextView.setText(mList.get(position).getTitle());

                // When EmptyUtils reports upVote as empty, the count reads 0; otherwise the raw
                // string is shown, so "15" displays as 15次观看.
                String upVote = mList.get(position).getUpVote();
                String up= EmptyUtils.isEmpty(upVote) ? "0" : upVote;
                holder.tv_hinr.setText(up + "次观看");

            }catch (Exception e){
                // A failure while binding, such as an index outside the list, is printed, and the
                // cell keeps whatever it showed before.
                e.printStackTrace();
            }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Clears and refills the caller's list, then rebinds everything; currentPosition is kept.
     */
    public void updateData(List<VideoInfoBean> list) {
            this.mList.clear();
            this.mList.addAll(list);
            notifyDataSetChanged();
    }

    /**
     * Appends to the end and refreshes all rows.
     */
    public void addData(List<VideoInfoBean> list) {
        this.mList.addAll(list);
        notifyDataSetChanged();
    }


    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        NiceImageView mImg;
        TextView mTextView;
        TextView tv_hinr;
        LinearLayout linGetting;


        public RecyclerViewHolder(View view) {
            super(view);
            mTextView = view.findViewById(R.id.tv_active);
            mImg = view.findViewById(R.id.img_active);
            tv_hinr = view.findViewById(R.id.tv_hinr);
            linGetting = view.findViewById(R.id.lin_getting);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
