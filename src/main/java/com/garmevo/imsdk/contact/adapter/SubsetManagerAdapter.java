/*
 * Binds SubsetEntity rows into one layout in a mode fixed at construction. Display mode shows the
 * name, plus a check mark on the row whose uuid equals selectedUuid; edit mode shows an editable
 * name, a move handle and a delete button. In edit mode the draggable module reorders rows from
 * the handle, and the drag listener reports the moved item and its new neighbour through
 * SubsetListener.onMove. Edit bindings also forward deletes and name-field focus changes to the
 * same listener. After onMove the dragging flag stays set, so the caller must call
 * setDragging(false) before another drag is accepted.
 */
package com.garmevo.imsdk.contact.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.model.SubsetEntity;


/**
 * 子集管理 适配器（item_ac_subset_manager_rv）
 *
 */
public class SubsetManagerAdapter extends BaseQuickAdapter<SubsetEntity, BaseViewHolder>
        implements DraggableModule {

    /**
     * 业务侧接口。
     */
    public interface SubsetListener {
        /** 编辑完成（失焦） */
        void onEditDone(int position, SubsetEntity entity, EditText editText, String edittedName);

        /** 获得焦点(进入编辑) */
        void onEditFocus(int position, SubsetEntity entity, EditText editText);

        /** 拖拽结束，回调移动项与相邻项 */
        void onMove(int fromPosition, SubsetEntity fromVo, int toPosition, SubsetEntity toVo, boolean isFirst, boolean isLast);

        /** 删除组 */
        void onDelete(int position, SubsetEntity entity);
    }

    //是否为编辑状态
    private boolean editMode;

    //选中的 uuid
    private String selectedUuid;

    /**
     * May be null: edit rows then get no delete or focus handlers, and a finished drag only clears
     * the dragging flag.
     */
    private SubsetListener listener;


    /**
     * 删除点击
     */
    private void onDeleteClick(SubsetEntity entity, View v) {
        // Reached only through the handler that bindEditItem attaches when listener is non-null;
        // the position is looked up at click time, so it reflects any reordering since binding.
        listener.onDelete(getItemPosition(entity), entity);
    }

    /**
     * 构造函数
     */
    public SubsetManagerAdapter(boolean editMode, String selectedUuid, SubsetListener listener) {
        super(R.layout.item_ac_subset_manager_rv);
        this.editMode = editMode;
        this.selectedUuid = selectedUuid;
        this.listener = listener;
        if (editMode) {
            //开启拖拽功能
            getDraggableModule().setDragEnabled(true);
            // With long-press dragging off, a drag can start only from the bt_move toggle view set
            // next.
            getDraggableModule().setDragOnLongPressEnabled(false);
            //设置拖拽位置
            getDraggableModule().setToggleViewId(R.id.bt_move);
            //设置拖拽监听
            getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
                private int dragStartPosition;
                private SubsetEntity dragItem;

                @Override
                public void onItemDragStart(RecyclerView.ViewHolder source, int pos) {
                    // A start is ignored while an earlier move is still flagged as dragging, or
                    // when the position is negative.
                    if (!dragging && pos >= 0) {
                        dragging = true;
                        dragItem = getItem(pos);
                        dragStartPosition = pos;
                    }
                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder source, int target) {
                    if (!dragging) return;

                    // A drop on the starting slot or at a negative target reports nothing and only
                    // clears the flag.
                    if (dragStartPosition != target && target >= 0) {
                        if (listener == null) {
                            dragging = false;
                            return;
                        }

                        // The neighbour is the item on the side the row came from: dragging from 4
                        // up to 1 picks index 2, and dragging from 1 down to 4 picks index 3.
                        int otherPos = dragStartPosition > target ? (target + 1) : (target - 1);
                        SubsetEntity other = getItem(otherPos);

                        // isFirst is true for target 0 and isLast for the last index, e.g. target
                        // 4 in a list of 5.
                        listener.onMove(
                                dragStartPosition,
                                dragItem,
                                target,
                                other,
                                target == 0,
                                target == getData().size() - 1
                        );
                    } else {
                        dragging = false;
                    }
                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int pos,
                              RecyclerView.ViewHolder target, int targetPos) {
                }
            });
        }
    }

    /**
     * Read by the drag listener; true from an accepted drag start until a no-op drop or a call to
     * setDragging(false).
     */
    private boolean dragging;

    public void setDragging(boolean isDragging) {
        dragging = isDragging;
    }

    /**
     * 适配数据（供 BaseQuickAdapter 适配数据）
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, SubsetEntity entity) {
        if (editMode) {
            bindEditItem(holder, entity);
        } else {
            bindNormalItem(holder, entity);
        }
    }

    public final void bindNormalItem(BaseViewHolder holder, SubsetEntity entity) {
        holder.setGone(R.id.et, true);
        holder.setGone(R.id.bt_move, true);
        holder.setGone(R.id.bt_delete, true);

        holder.setGone(R.id.tv, false);
        // A null selectedUuid hides the check mark on every row; otherwise only the row with the
        // matching uuid shows it.
        holder.setGone(R.id.iv_selected, selectedUuid == null || !selectedUuid.equals(entity.getUgUuid()));
        // A default subset with a null or empty name shows the localized default name instead.
        holder.setText(R.id.tv, entity.isDefaultSubset() && TextUtils.isEmpty(entity.getUgName()) ? StringUtils.getString(R.string.contact_subset_default_name) : entity.getUgName());
    }

    public final void bindEditItem(BaseViewHolder holder, SubsetEntity entity) {
        holder.setGone(R.id.tv, true);
        holder.setGone(R.id.iv_selected, true);

        holder.setGone(R.id.et, false);
        holder.setGone(R.id.bt_move, false);
        // The default subset's delete button is made invisible, keeping its space, rather than
        // gone.
        holder.setVisible(R.id.bt_delete, !entity.isDefaultSubset());

        holder.setText(R.id.et, entity.isDefaultSubset() && TextUtils.isEmpty(entity.getUgName()) ? StringUtils.getString(R.string.contact_subset_default_name) : entity.getUgName());

        holder.getView(R.id.area).setBackground(null);
        // View.setForeground exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            holder.getView(R.id.area).setForeground(null);

        if (listener != null) {
            // Handlers are set again on every bind because holders are recycled, and each replaces
            // the one from the previous bind; debouncing drops rapid repeat taps.
            ClickUtils.applySingleDebouncing(holder.getView(R.id.bt_delete), v -> onDeleteClick(entity, v));
            final EditText editText = holder.getView(R.id.et);
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Positions are resolved when focus changes, not at bind time, so they follow
                    // later moves.
                    if (hasFocus) {
                        listener.onEditFocus(getItemPosition(entity), entity, editText);
                    } else {
                        // Focus loss reports the field's current text as the edited name, even
                        // when it is unchanged.
                        listener.onEditDone(getItemPosition(entity), entity, editText, editText.getText().toString());
                    }
                }
            });
        }
    }
}
