/*
 * Shows a RecyclerView list of VideoInfoBean lessons, one item_course row per entry, and
 * highlights a single selected row. The selected index lives in currentPosition. A tap on a row or
 * a call to updatePos changes it, and notifyDataSetChanged then rebinds every visible row, so
 * onBindViewHolder repaints the old row in the idle style and the new one in the active style. The
 * OnItemClickListener learns the tapped index before that rebind, and updateData and addData
 * change the same list object the caller passed in.
 */
package com.tormeto.classschedulecard_master.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormeto.classschedulecard_master.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class CourseDetailDataAdapter extends RecyclerView.Adapter<CourseDetailDataAdapter.RecyclerViewHolder> {

    private Activity mActivity;
    private List<VideoInfoBean> mList;

    /**
     * Index of the highlighted row; it starts at 0, so the first lesson is shown as active before
     * any tap.
     */
    private int currentPosition = 0;

    /**
     * The list must be non-null, since its size is logged at once. The reference itself is stored,
     * so later updateData and addData calls change the caller's list as well.
     */
    public CourseDetailDataAdapter(Activity activity, List<VideoInfoBean> mList) {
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
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_course, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            // The listener is set once per holder here rather than in onBindViewHolder. It reads
            // getAdapterPosition when the tap happens, so it reports the row's current index even
            // after the data has shifted.
            holder.item_container.setOnClickListener(v -> {
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                // Rebinding every row is what clears the highlight from the previously selected
                // row; without it only the listener would learn of the change.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Stops RecyclerView from reusing this holder for a different position.
        holder.setIsRecyclable(false);

        Log.d("TAG---index", String.valueOf(position));
        holder.titleView.setText(mList.get(position).getTitle());
        // Each branch sets the label, both text colors, the lock icon and both backgrounds, so a
        // rebind fully overwrites the row's earlier style; a property set in only one branch would
        // keep a stale value.
        if (currentPosition == position) {
            holder.linStart.setBackground(mActivity.getResources().getDrawable(R.drawable.lin_start_item));
            holder.textStart.setText("学习中");

            holder.titleView.setTextColor(Color.parseColor("#2BB5F3"));
            holder.course_view.setTextColor(Color.parseColor("#2BB5F3"));
            holder.btn_player.setImageResource(R.mipmap.lock_s);

            holder.item_container.setBackgroundResource(R.drawable.item_course);
        } else {
            holder.linStart.setBackground(mActivity.getResources().getDrawable(R.drawable.lin_stop_item));
            holder.titleView.setTextColor(Color.parseColor("#333333"));
            holder.course_view.setTextColor(Color.parseColor("#333333"));
            holder.textStart.setText("去学习");
            holder.btn_player.setImageResource(R.mipmap.lock_n);
            holder.item_container.setBackgroundResource(R.drawable.item_course1);
        }

    }

    /**
     * Moves the highlight from outside the list. For example, updatePos(2) makes the third row
     * active and the first idle after the rebind; unlike a tap, it does not call the listener.
     */
    public void updatePos(int pos){
        currentPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place and leaves currentPosition as it was; an exception from clear
     * or addAll is printed rather than thrown.
     */
    public void updateData(List<VideoInfoBean> list) {
        try {
            this.mList.clear();
            this.mList.addAll(list);
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Appends without touching currentPosition, so the same index stays highlighted.
     */
    public void addData(List<VideoInfoBean> list) {
        this.mList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView course_view;

        private TextView textStart;
        private LinearLayout item_container,linStart;
        private ImageView btn_player;


        public RecyclerViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.index_cai_title);
            course_view = view.findViewById(R.id.course_view);

            linStart = view.findViewById(R.id.linStart);
            textStart = view.findViewById(R.id.textStart);
            btn_player = view.findViewById(R.id.btn_player);
            item_container = view.findViewById(R.id.item_container);

        }
    }

    /**
     * Receives the adapter index of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
