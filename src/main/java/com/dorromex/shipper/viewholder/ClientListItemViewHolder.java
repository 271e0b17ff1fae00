/*
 * Binds one customer row: text fields from the model, then a frozen or active look chosen by
 * status, then two tap handlers. Editing and freezing are not done here. Taps post ClientEditEvent
 * or ClientFrozenEvent with the row position to the default EventBus. A subscriber must then map
 * that position back to the list item.
 */
package com.dorromex.shipper.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;
import com.dorromex.shipper.models.ClientListModel;
import com.dorromex.shipper.receiver.event.ClientEditEvent;
import com.dorromex.shipper.receiver.event.ClientFrozenEvent;
import com.dorromex.shipper.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ClientListItemViewHolder extends BaseViewHolder<ClientListModel.ListBean> {

    TextView tvCustomerName = $(R.id.tvCustomerName);
    TextView tvCustomerTypeText = $(R.id.tvCustomerTypeText);
    TextView tvCompanyName = $(R.id.tvCompanyName);

    TextView tvConnectName = $(R.id.tvConnectName);
    TextView tvConnectPhone = $(R.id.tvConnectPhone);
    TextView tvCreateTime = $(R.id.tvCreateTime);

    LinearLayout llEdit = $(R.id.llEdit);
    LinearLayout llFrozen = $(R.id.llFrozen);
    TextView tvEdit = $(R.id.tvEdit);
    TextView tvFrozen = $(R.id.tvFrozen);
    ImageView ivEdit = $(R.id.ivEdit);
    ImageView ivFrozen = $(R.id.ivFrozen);

    /**
     * The edit tap is attached to llEditClick. The freeze tap is attached to llFrozen further
     * down.
     */
    LinearLayout llEditClick=$(R.id.llEditClick);
    LinearLayout llFrozenClick=$(R.id.llFrozenClick);


    public ClientListItemViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.client_list_item);
    }

    @Override
    public void setData(ClientListModel.ListBean data) {
        super.setData(data);

        tvCustomerName.setText(data.getCustomer_name());
        tvCustomerTypeText.setText(data.getCustomer_type_text());

        tvCompanyName.setText("所属公司:" + data.getCompany_name());
        tvConnectName.setText("联系人:" + data.getContact_realname());
        tvConnectPhone.setText("联系电话:" + data.getContact_phone());
        // The creation time is shown exactly as the model gives it, with no label or formatting.
        tvCreateTime.setText(data.getCreate_time());

        // Status "0" is the frozen state: grey styling, edit answers "不可编辑", and the toggle offers "解冻"
        // (unfreeze). Every property set here is also set in the other branch, because a recycled
        // row would otherwise keep the previous row's look.
        if (data.getStatus().equals("0")) {
            // This is the private helper below, not a TextView method. It colors the four detail
            // lines in one call. The name is colored on its own because active rows give it a
            // darker shade than the details.
            setTextColor(getContext().getColor(R.color.gray_999999));
            tvCustomerName.setTextColor(getContext().getColor(R.color.gray_999999));
            
            tvCustomerTypeText.setBackground(getContext().getDrawable(R.drawable.grey999_bg2));
            llEdit.setBackground(getContext().getDrawable(R.drawable.client_edit_grey_bg));

            ivEdit.setImageResource(R.mipmap.icon_edit_grey);
            tvEdit.setTextColor(getContext().getColor(R.color.gray_999999));
            // Kept enabled so that a tap reaches the listener below and shows why nothing opens.
            llEditClick.setEnabled(true);
            tvFrozen.setText("解冻");

            ivFrozen.setImageResource(R.mipmap.icon_open_clock);
            // In the frozen state the edit tap only shows a toast and posts no event, so the edit
            // screen cannot be reached from a frozen row.
            llEditClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.getInstance().toastShow("不可编辑");
                }
            });

        } else {
            setTextColor(getContext().getColor(R.color.gray_666));
            tvCustomerName.setTextColor(getContext().getColor(R.color.black_222));
            
            tvCustomerTypeText.setBackground(getContext().getDrawable(R.drawable.green_gradient_bg2));
            llEdit.setBackground(getContext().getDrawable(R.drawable.client_edit_green_bg));

            ivEdit.setImageResource(R.mipmap.icon_edit_green);
            tvEdit.setTextColor(getContext().getColor(R.color.green_24a191));
            llEditClick.setEnabled(true);
            tvFrozen.setText("冻结");
            ivFrozen.setImageResource(R.mipmap.icon_close_lock);

            llEditClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getAdapterPosition() is read when the tap happens, not at bind time. The
                    // event therefore carries the row's current position even after rows above it
                    // move. While the row is being removed, the value can be
                    // RecyclerView.NO_POSITION (-1).
                    EventBus.getDefault().post(new ClientEditEvent(getAdapterPosition()));

                }
            });

        }

        // One listener serves both states. The event carries only the position, so the receiver
        // decides whether the tap freezes or unfreezes.
        llFrozen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ClientFrozenEvent(getAdapterPosition()));
            }
        });
    }

    /**
     * Applies one color to company, contact name, phone and creation time. The frozen branch
     * passes gray_999999 and the active branch passes gray_666.
     */
    private void setTextColor(int color) {
        tvCompanyName.setTextColor(color);
        tvConnectName.setTextColor(color);
        tvConnectPhone.setTextColor(color);
        tvCreateTime.setTextColor(color);
    }
}
