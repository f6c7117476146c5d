/*
 * Presents RechageBean plans as selectable membership_center_vip_item cards. Each card shows a
 * name, a struck-through original price, a sale price, a savings figure and a description. One
 * card is selected at a time, tracked by currentPosition and starting with the first. A tap stores
 * the card's index, reports it to the OnItemClickListener and rebinds every card, so the previous
 * selection is redrawn in the unselected style. updateData replaces the plans in the caller's
 * list.
 */
package com.tormeto.classschedulecard_master.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormeto.classschedulecard_master.R;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class MembershipCenterAdapter extends RecyclerView.Adapter<MembershipCenterAdapter.RecyclerViewHolder> {

    private Activity mActivity;
    private List<RechageBean> mList;

    /**
     * Index of the selected plan; the value 0 preselects the first card.
     */
    private int currentPosition = 0;
    private String type;

    /**
     * mList must be non-null, since its size is logged straight away; the same list object is
     * later cleared and refilled by updateData.
     */
    public MembershipCenterAdapter(Activity activity, List<RechageBean> mList) {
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
        View view = LayoutInflater.from(mActivity).inflate(R.layout.membership_center_vip_item, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);

        // getAdapterPosition is read at tap time, so the stored index follows the card's current
        // place in the list.
        holder.itemContainer.setOnClickListener(v -> {
            currentPosition = holder.getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(currentPosition);
            }
            // Rebinding all cards moves the selected styling; without it the previous card would
            // stay highlighted.
            notifyDataSetChanged();
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Prevents RecyclerView from reusing this holder for another position.
        holder.setIsRecyclable(false);
        Log.d("TAG---", String.valueOf(position));
        try{
            // Both branches fill the same text. They differ only in the container background, the
            // savings badge background, and the colors of the title, the original price and the
            // savings text.
            if (currentPosition == position) {

                holder.titleView.setText(mList.get(position).getName());
                holder.priceView.setText("原价： ¥"+mList.get(position).getPrice());
                holder.salePriceView.setText(mList.get(position).getSalePrice()+"");
                // setFlags replaces the paint's flags, so the original price is drawn with
                // strike-through and anti-aliasing only.
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // The difference is computed first and then turned into text. For example, a price
                // of 30 and a sale price of 18 show 立省12, with a trailing .0 if the getters return
                // floating-point values.
                String savings = mList.get(position).getPrice() - mList.get(position).getSalePrice()+"";
                holder.tvPtonts.setText("立省"+savings);

                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.membership_center_rel_itme));
                holder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
                holder.tvGoldCoin.setTextColor(mActivity.getResources().getColor(R.color.color_FF6604));
                holder.priceView.setTextColor( mActivity.getResources().getColor(R.color.color_666666));
                holder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_FF6604));
                holder.linProvince.setBackground(mActivity.getResources().getDrawable(R.drawable.vip_establish_a_province_off));
                holder.tvPtonts.setTextColor(mActivity.getResources().getColor(R.color.white));
            } else {

                holder.titleView.setText(mList.get(position).getName());
                holder.priceView.setText("原价： ¥"+mList.get(position).getPrice());
                holder.salePriceView.setText(mList.get(position).getSalePrice()+"");
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                String savings = mList.get(position).getPrice() - mList.get(position).getSalePrice()+"";
                holder.tvPtonts.setText("立省"+savings);

                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle_selected));
                holder.titleView.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.tvGoldCoin.setTextColor(mActivity.getResources().getColor(R.color.color_FF6604));
                holder.priceView.setTextColor( mActivity.getResources().getColor(R.color.white));
                holder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_FF6604));

                holder.linProvince.setBackground(mActivity.getResources().getDrawable(R.drawable.vip_establish_a_province_no));
                holder.tvPtonts.setTextColor(mActivity.getResources().getColor(R.color.color_F3BC6C));
            }

            // Set outside the branches because the description does not depend on selection.
            holder.textDiscount.setText(mList.get(position).getDescription());
        }catch (Exception e){
            // An exception during binding is printed, and the card keeps any values already set.
            e.printStackTrace();
        }


    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Clears and refills the caller's list. currentPosition is not reset, so the card at the same
     * index stays selected after the swap.
     */
    public void updateData(List<RechageBean> list) {
            this.mList.clear();
            this.mList.addAll(list);
            notifyDataSetChanged();
    }


    /**
     * Caches the card's views; each bind fills the title, prices, savings badge and description
     * from them.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView priceView;
        private TextView salePriceView;
        private TextView tvGoldCoin;
        private RelativeLayout itemContainer;
        private TextView tvPtonts;
        private LinearLayout linProvince;
        private LinearLayout tvSonter;
        private TextView textDiscount;


        public RecyclerViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.rechage_item_title);
            priceView = view.findViewById(R.id.rechage_item_price);
            salePriceView = view.findViewById(R.id.rechage_item_sale_price);
            tvGoldCoin = view.findViewById(R.id.tvGoldCoin);
            itemContainer = view.findViewById(R.id.rechage_item_container);
            tvPtonts = view.findViewById(R.id.tvPtonts);
            linProvince = view.findViewById(R.id.linProvince);
            tvSonter = view.findViewById(R.id.tvSonter);
            textDiscount = view.findViewById(R.id.textDiscount);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
