// Stand-in for Material's MarkerEdgeTreatment, which R8 left as a marker that AppUtils.isMarker
// tests for.
package app.util;

public interface MarkerTreatment {
}
