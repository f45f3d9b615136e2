// Stand-in for the set-of-int-fields type AppUtils.createFieldSet returns (origin unknown).
package fields;

public abstract class FieldSet {
}
