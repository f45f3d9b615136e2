// Stand-in for the six-field set of AppUtils.createFieldSet (origin unknown; nothing reads its fields).
package fields;

public final class FullFieldSet extends FieldSet {

    public FullFieldSet(int first, int second, int third, int fourth, int fifth, int sixth) {
    }
}
