/*
 * Abstract one-dimensional barcode writer whose default margin is 9 instead of 10.
 */
package barcode;

public abstract class CompactOneDimensionalWriter extends OneDimensionalWriter {

    @Override
    public int getDefaultMargin() {
        return 9;
    }

}
