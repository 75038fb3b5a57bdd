/* Stand-in for AddressItem (top.cyixlq.widget.addresspickerdialog): an entry of the address picker:
 * its text, id and whether it is the one picked. */
package top.cyixlq.widget.addresspickerdialog.bean;

public class AddressItem {
    private String address;
    private Object id;
    private boolean checked;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public boolean getChecked() {
        return checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
