// Stand-in for the five-field set of AppUtils.createFieldSet (origin unknown).
package fields;

public final class ShortFieldSet extends FieldSet {

    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;

    public ShortFieldSet(int first, int second, int third, int fourth, int fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
