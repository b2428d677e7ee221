/*
 * Checks PFUtil's helpers on vectors and single numbers: deep copies of each array type, Pearson
 * correlation and cosine similarity, rounding, hypergeometric probabilities, two tolerant equality
 * tests, summary statistics and permutation. Most cases pair an ordinary input with an edge case
 * such as NaN, infinity, a zero vector, a constant vector or unequal lengths.
 */
package cyraria;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Description: the methods on vectors and single values.
 */
class PFUtilNumbersTest {

	static final double INF = Double.POSITIVE_INFINITY;

	@Test
	void copyGivesEqualArraysThatChangeApart() {
		boolean[][] b = { { true, false }, { false, true } };
		boolean[][] bc = PFUtil.copy(b);
		// Changing a cell of the copy and checking the original shows that rows are new arrays,
		// not shared.
		bc[0][0] = false;
		assertTrue(b[0][0]);
		assertFalse(bc[1][0] || !bc[1][1]);
		double[] d = { 1.5, 2.5 };
		double[] dc = PFUtil.copy(d);
		dc[0] = 0;
		assertArrayEquals(new double[] { 1.5, 2.5 }, d);
		assertEquals(2.5, dc[1]);
		double[][] dm = { { 0, 1 }, { 2, 0 } };
		double[][] dmc = PFUtil.copy(dm);
		dmc[1][0] = 9;
		assertArrayEquals(new double[] { 2, 0 }, dm[1]);
		assertArrayEquals(new double[] { 0, 1 }, dmc[0]);
		int[] i = { 3, 4 };
		int[] ic = PFUtil.copy(i);
		ic[1] = 0;
		assertArrayEquals(new int[] { 3, 4 }, i);
		assertEquals(3, ic[0]);
		int[][] im = { { 1, 2 }, { 3, 4 } };
		int[][] imc = PFUtil.copy(im);
		imc[0][1] = 0;
		assertArrayEquals(new int[] { 1, 2 }, im[0]);
		assertArrayEquals(new int[] { 3, 4 }, imc[1]);
		String[] s = { "x", "y" };
		String[] sc = PFUtil.copy(s);
		sc[0] = "z";
		assertArrayEquals(new String[] { "x", "y" }, s);
		assertEquals("y", sc[1]);
	}

	@Test
	void correlationAndPearsonGiveR() {
		double[] x = { 1, 2, 3 };
		double[] y = { 1, 3, 2 };
		// Deviations -1, 0, 1 and -1, 1, 0 give a product sum of 1 and squares 2 and 2, so r = 1 /
		// 2.
		assertEquals(0.5, PFUtil.correlation(x, y), 1e-12);
		assertEquals(0.5, PFUtil.getPearsonCorrelation(x, y), 1e-12);
		assertEquals(-1.0, PFUtil.correlation(x, new double[] { 6, 4, 2 }), 1e-12);
	}

	@Test
	void correlationSkipsInfinitePairsAndHandlesConstantAndUnequalVectors() {
		// The pair with an infinite x and the pair with a NaN y are dropped, leaving 1, 2, 3
		// against 1, 3, 2, so r is again 0.5.
		assertEquals(0.5, PFUtil.correlation(new double[] { 1, 2, INF, 3, 7 },
				new double[] { 1, 3, 4, 2, Double.NaN }), 1e-12);
		// A constant y has no spread, and the result is 0 rather than NaN.
		assertEquals(0.0, PFUtil.correlation(new double[] { 1, 2, 3 }, new double[] { 4, 4, 4 }));
		assertTrue(Double.isNaN(PFUtil.correlation(new double[] { 1, 2, 3 }, new double[] { 1, 2 })));
	}

	@Test
	void cosineSimilarityOfTwoVectors() {
		assertEquals(32.0, PFUtil.dot_product(new double[] { 1, 2, 3 }, new double[] { 4, 5, 6 }));
		assertEquals(5.0, PFUtil.find_magnitude(new double[] { 3, 4 }));
		// (1*2 + 0*2) / (1 * sqrt(8)) = 2 / sqrt(8) = sqrt(0.5).
		assertEquals(Math.sqrt(0.5), PFUtil.cosine_similarity(new double[] { 1, 0 }, new double[] { 2, 2 }), 1e-12);
		// The zero vector has magnitude 0, so the quotient is 0/0, which is NaN.
		assertTrue(Double.isNaN(PFUtil.cosine_similarity(new double[] { 0, 0 }, new double[] { 1, 2 })));
	}

	@Test
	void formatRoundsAndLeavesNaNAndInfinity() {
		assertEquals(3.142, PFUtil.format(3.14159, 3));
		assertTrue(Double.isNaN(PFUtil.format(Double.NaN, 2)));
		assertEquals(INF, PFUtil.format(INF, 2));
	}

	@Test
	void hypergeometricGivesEachNumberOfSuccesses() {
		// Population 4, 2 successes, sample 2: C(2,k) * C(2,2-k) / C(4,2) gives 1, 4 and 1 over 6
		// for k = 0, 1, 2.
		assertArrayEquals(new double[] { 1 / 6., 4 / 6., 1 / 6. }, PFUtil.hypergeometric(4, 2, 2), 1e-12);
		// a sample of 4 from 5 with 3 successes holds at least 2 of them
		assertArrayEquals(new double[] { 0, 0, 0.6, 0.4 }, PFUtil.hypergeometric(5, 3, 4), 1e-12);
	}

	@Test
	void equalDoublesByAbsoluteAndRelativeTests() {
		// 0.1 + 0.2 differs from 0.3 only in its last bits and passes, while a gap of 1e-9 is too
		// large.
		assertTrue(PFUtil.isEqualDouble(0.1 + 0.2, 0.3));
		assertFalse(PFUtil.isEqualDouble(1.0, 1.0 + 1e-9));
		// Equal infinities and the two signed zeros count as equal, 1e-300 is not near 0, and NaN
		// never equals itself.
		assertTrue(PFUtil.nearlyEqual(INF, INF));
		assertTrue(PFUtil.nearlyEqual(0.0, -0.0));
		assertTrue(PFUtil.nearlyEqual(0.1 + 0.2, 0.3));
		assertFalse(PFUtil.nearlyEqual(0.0, 1e-300));
		assertFalse(PFUtil.nearlyEqual(Double.NaN, Double.NaN));
	}

	@Test
	void summaryStatistics() {
		double[][] m = { { 0, 4, -1 }, { 4, 0, 2 }, { 7, 2, 0 } };
		assertEquals(7.0, PFUtil.matMax(m));
		assertEquals(-1.0, PFUtil.matMin(m));
		double[] v = { 3, -2, 8, 1 };
		assertEquals(8.0, PFUtil.vecMax(v));
		assertEquals(-2.0, PFUtil.vecMin(v));
		// The mean is (3 - 2 + 8 + 1) / 4 = 2.5; for an even length the median averages the middle
		// sorted values 1 and 3.
		assertEquals(2.5, PFUtil.mean(v));
		assertEquals(2.0, PFUtil.median(v));
		// For an odd length the median is the middle sorted value, 3 of 1, 3, 9.
		assertEquals(3.0, PFUtil.median(new double[] { 9, 3, 1 }));
	}

	@Test
	void permuteKeepsTheValuesAndTheInput() {
		int[] v = { 5, 1, 4, 1, 3 };
		int[] p = PFUtil.permute(v);
		assertArrayEquals(new int[] { 5, 1, 4, 1, 3 }, v);
		// Only the contents are checked, duplicates included, not the order; v itself must be left
		// as it was.
		Arrays.sort(p);
		assertArrayEquals(new int[] { 1, 1, 3, 4, 5 }, p);
	}
}
