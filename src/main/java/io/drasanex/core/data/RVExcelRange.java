package io.drasanex.core.data;

/**
 * Defines a cell range in an Excel sheet.
 */
public class RVExcelRange {

    /**
     * Zero-based: RVExcelRange(1, 2, 3, 4) covers columns B to D and rows 3 to 6.
     */
    public RVExcelRange(int locX, int locY, int lenX, int lenY) {
        setLocationX(locX);
        setLocationY(locY);
        setLengthX(lenX);
        setLengthY(lenY);
    }

    private int _locationX;

    /**
     * The index of the first column (0 is column A, 1 is column B, etc).
     */
    private int setLocationX(int value) {
        return _locationX = value;
    }

    public int getLocationX() {
        return _locationX;
    }

    private int _locationY;

    /**
     * The index of the first row (0 is row 1, 1 is row 2, etc).
     */
    private int setLocationY(int value) {
        return _locationY = value;
    }

    public int getLocationY() {
        return _locationY;
    }

    private int _lengthX;

    /**
     * The number of columns.
     */
    private int setLengthX(int value) {
        return _lengthX = value;
    }

    public int getLengthX() {
        return _lengthX;
    }

    private int _lengthY;

    /**
     * The number of rows.
     */
    private int setLengthY(int value) {
        return _lengthY = value;
    }

    public int getLengthY() {
        return _lengthY;
    }
}
