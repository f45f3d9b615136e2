// Stand-in for the five-field set of AppUtils.createFieldSet (origin unknown; nothing reads its fields).
package fields;

public final class ShortFieldSet extends FieldSet {

    public ShortFieldSet(int first, int second, int third, int fourth, int fifth) {
    }
}
