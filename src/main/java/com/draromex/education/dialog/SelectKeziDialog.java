/*
 * Presents a full-width sheet anchored to the bottom of the screen, holding a horizontally
 * scrolling list of five camera-style cards for the user to pick from. onCreate builds the card
 * list in code and binds each card through a BaseQuickAdapter. The adapter marks the card whose
 * position matches Preferences.getFrameType() as in use, and an item decoration spaces the cards.
 * Tapping a card's use button dismisses the dialog and passes the adapter's list and the tapped
 * position to the SelectListener given at construction, and applying the choice is left to that
 * listener.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draromex.education.databinding.SelectKeziDialogBinding;
import com.zhicheng.lofi.R;

import java.util.ArrayList;
import java.util.List;

import app.media.KeziItem;
import app.media.Preferences;
import util.DateUtils;

public class SelectKeziDialog extends AppCompatDialog {
    private SelectKeziDialogBinding binding;
    private SelectListener listener;
    /**
     * Kept in a field so that the click handler can read the card list from it after onCreate has
     * returned.
     */
    private BaseQuickAdapter<KeziItem, BaseViewHolder> adapter;

    /**
     * Protected, so the dialog can only be created from this package or a subclass. The listener
     * must be non-null, because a use-button tap calls it without a check.
     */
    protected SelectKeziDialog(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public interface SelectListener {
        void onKeziSelected(List<KeziItem> data, int index);
    }

    /**
     * Only taps on tv_use arrive here, because it is the only child id registered. The position is
     * the adapter position, so tapping the third card's button passes index 2, the ES75 entry,
     * together with the adapter's data list.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        listener.onKeziSelected(this.adapter.getData(), position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectKeziDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A bottom gravity with match-parent width stretches the dialog edge to edge at the foot
        // of the screen, with its height set by the content and a 0.8 dim behind it.
        getWindow().setDimAmount(0.8f);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(null);

        // List order matters, because each card's index is compared with
        // Preferences.getFrameType() during binding. Reordering or inserting entries changes which
        // card shows as in use and which index the listener receives.
        List<KeziItem> keziList = new ArrayList<>();
        KeziItem keziItem0 = new KeziItem();
        keziItem0.image = R.mipmap.select_kezi_1;
        keziItem0.background = R.mipmap.select_kezi_bg_1;
        keziItem0.bottom = R.mipmap.select_kezi_bottom_1;
        keziItem0.info =  "灵感来自一代经典的CCD卡片相机T10。复古的操作系统，搭配高对比的色彩调校，是日常扫街和风景拍摄不二之选。";
        keziItem0.title = "T10";
        keziItem0.model = "CCD";
        keziItem0.date = "2006";
        keziList.add(keziItem0);

        KeziItem keziItem1 = new KeziItem();
        keziItem1.image = R.mipmap.select_kezi_2;
        keziItem1.background = R.mipmap.select_kezi_bg_2;
        keziItem1.bottom = R.mipmap.select_kezi_bottom_2;
        keziItem1.info = "受到理光GR DIGITAL系列启发，我们精心设计了这款黑白相机。这款相机有着高对比度、高噪点，以及按场景需要调整快门速度等特性，非常适合日常扫街。";
        keziItem1.title = "GR D";
        keziItem1.model = "CCD";
        keziItem1.date = "2005";
        keziItem1.vip = true;
        keziList.add(keziItem1);

        KeziItem keziItem2 = new KeziItem();
        keziItem2.image = R.mipmap.select_kezi_3;
        keziItem2.background = R.mipmap.select_kezi_bg_3;
        keziItem2.bottom = R.mipmap.select_kezi_bottom_3;
        keziItem2.info =  "假期限定款CCD相机，温暖而复古的色调，配合随机漏光效果，适合记录冬日温暖瞬间。";
        keziItem2.title = "ES75";
        keziItem2.model = "CCD";
        keziItem2.date = "2006";
        keziItem2.vip = true;
        keziList.add(keziItem2);

        KeziItem keziItem3 = new KeziItem();
        keziItem3.image = R.mipmap.select_kezi_4;
        keziItem3.background = R.mipmap.select_kezi_bg_4;
        keziItem3.bottom = R.mipmap.select_kezi_bottom_4;
        keziItem3.info = "高饱和，高噪点的调色风格，既有干禧电子风，也能感受到西海岸夏日的热情。非常适合美食、宠物以及日常拍摄。";
        keziItem3.title = "FX7";
        keziItem3.model = "CCD";
        keziItem3.date = "2004";
        keziItem3.vip = true;
        keziList.add(keziItem3);

        KeziItem keziItem4 = new KeziItem();
        keziItem4.image = R.mipmap.select_kezi_5;
        keziItem4.background = R.mipmap.select_kezi_bg_5;
        keziItem4.bottom = R.mipmap.select_kezi_bottom_5;
        keziItem4.info = "高饱和度的画面，配合轻微的模糊和噪点，仿佛置身加州傍晚的海边沙滩。百搭的美式复古DV风格，非常适合记录日常生活。";
        keziItem4.title = "GZ-DV";
        keziItem4.model = "CCD DV";
        keziItem4.date = "2006";
        keziItem4.vip = true;
        keziList.add(keziItem4);

        adapter = new BaseQuickAdapter<KeziItem, BaseViewHolder>(R.layout.select_kezi_dialog_item, keziList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, KeziItem item) {
                holder.setImageResource(R.id.iv_bg, item.background);
                holder.setImageResource(R.id.iv_image, item.image);
                holder.setImageResource(R.id.iv_bottom, item.bottom);
                holder.setText(R.id.tv_info, item.info);
                holder.setText(R.id.tv_title, item.title);
                holder.setText(R.id.tv_model, item.model);
                holder.setText(R.id.tv_date, item.date);

                // Both branches are needed because item views are recycled. Without the else
                // branch, a holder last bound to a vip card would keep its badge when it is
                // rebound to a card without vip.
                if (item.vip) {
                    holder.setVisible(R.id.iv_vip, true);
                } else {
                    holder.setGone(R.id.iv_vip, true);
                }

                // The stored frame type is read on every bind and treated as a card index. For
                // example, a stored value of 0 marks the T10 card as in use and the other four
                // cards as available. Each branch resets the text, background and color, so
                // recycled views never keep a stale state.
                if (holder.getAdapterPosition() == Preferences.getFrameType()) {
                    holder.setText(R.id.tv_use, "使用中");
                    holder.setBackgroundResource(R.id.tv_use, R.drawable.select_kezi_dialog_item_checked);
                    holder.setTextColor(R.id.tv_use, Color.WHITE);
                } else {
                    holder.setText(R.id.tv_use, "使用");
                    holder.setBackgroundResource(R.id.tv_use, R.drawable.select_kezi_dialog_item_normal);
                    holder.setTextColor(R.id.tv_use, Color.parseColor("#2B2B2B"));
                }
            }
        };
        // Registering tv_use as a child click target is what routes its taps to onItemChildClick.
        // No item click listener is set, so taps elsewhere on a card are not handled here.
        adapter.addChildClickViewIds(R.id.tv_use);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        binding.rv.setAdapter(adapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // horizontal spacing between items, in pixels
        final int offset = DateUtils.dpToPx(getContext(), 20.0F);
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first card gets the gap on both sides and every later card gets it only on
                // its right. The five cards therefore have one gap before, between and after them,
                // which makes six gaps of offset pixels across the row.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(offset, 0, offset, 0);
                } else {
                    outRect.set(0, 0, offset, 0);
                }
            }
        });
    }
}
