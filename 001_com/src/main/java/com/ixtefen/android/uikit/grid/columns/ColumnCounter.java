/*
 * Turns a total and a divisor into a column count. computeColumns switches on the mode field,
 * which the constructor always sets to 2.
 */
package com.ixtefen.android.uikit.grid.columns;

public final class ColumnCounter {
	protected final int total;
	private final int divisor;
	private final int mode;

	public ColumnCounter(int total, int divisor, int mode) {
		this.total = total;
		this.divisor = divisor;
		this.mode = 2;
	}

	public final int computeColumns() {
		int result = 0;

		switch (mode) {
			case 0:
				result = total / divisor;
				if ((total / result) > divisor) {
					result = result + 1;
				}
				break;
			case 1:
				result = total / divisor;
				break;
			case 2:
				// Rounds total / divisor up only when the remainder exceeds half the divisor. For
				// example, 1100 / 300 gives 3 with remainder 200, and 200 > 150, so the result is
				// 4. A divisor of zero throws ArithmeticException.
				result = total / divisor;
				if ((total % divisor) > (divisor / 2)) {
					result = result + 1;
				}
				break;
		}

		return result;
	}
}
