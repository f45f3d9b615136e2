// Stand-in for the six-field set of AppUtils.createFieldSet (origin unknown).
package fields;

public final class FullFieldSet extends FieldSet {

    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;

    public FullFieldSet(int first, int second, int third, int fourth, int fifth, int sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
