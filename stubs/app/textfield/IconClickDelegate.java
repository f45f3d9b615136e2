// Stand-in for the material text field's end icon click delegate (renamed).
package app.textfield;

public interface IconClickDelegate {

    void onIconClicked();
}
