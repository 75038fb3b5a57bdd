/* Stand-in for SimpleAddressDialogFragment (top.cyixlq.widget.addresspickerdialog): the address
 * picker over AddressItem entries. */
package top.cyixlq.widget.addresspickerdialog;

import top.cyixlq.widget.addresspickerdialog.base.BaseAddressDialogFragment;
import top.cyixlq.widget.addresspickerdialog.bean.AddressItem;

public class SimpleAddressDialogFragment extends BaseAddressDialogFragment<AddressItem> {

    @Override
    protected String itemText(AddressItem item) {
        return item.getAddress() != null ? item.getAddress() : "";
    }

    @Override
    protected Object itemId(AddressItem item) {
        return item.getId();
    }

    @Override
    protected boolean itemChecked(AddressItem item) {
        return item.isChecked();
    }

    @Override
    protected void setItemChecked(AddressItem item, boolean checked) {
        item.setChecked(checked);
    }
}
