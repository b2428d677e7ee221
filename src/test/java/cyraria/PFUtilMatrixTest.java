/*
 * Checks PFUtil's matrix helpers on hand-built 2x2 and 3x3 matrices, asserting exact results and,
 * where a new matrix is returned, that the input is left unchanged. It covers correlating two
 * matrices' off-diagonal cells, replacing infinite distances, building links and weights from an
 * adjacency matrix, loop and symmetry tests, and symmetrising.
 */
package cyraria;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Description: the methods on distance and adjacency matrices.
 */
class PFUtilMatrixTest {

	static final double INF = Double.POSITIVE_INFINITY;

	@Test
	void corrMatrixCorrelatesOffDiagonalCellsAfterReplacingInfinity() {
		// the infinite distances become 3, so the cells give x = 1 2 1 3 2 3, y = 1 1 1 2 1 2
		double[][] m1 = { { 0, 1, 2 }, { 1, 0, INF }, { 2, INF, 0 } };
		double[][] m2 = { { 5, 1, 1 }, { 1, 0, 2 }, { 1, 2, 9 } };
		// Means 2 and 4/3 give a sum of deviation products 2 and sums of squares 4 and 4/3, so r =
		// 2 / sqrt(16/3) = sqrt(3)/2.
		assertEquals(Math.sqrt(3) / 2, PFUtil.corrMatrix(m1, m2), 1e-12);
		// The infinity is replaced only in the values correlated; m1 keeps it.
		assertEquals(INF, m1[1][2]);
		// Matrices of different sizes give NaN, not an exception.
		assertTrue(Double.isNaN(PFUtil.corrMatrix(m1, new double[][] { { 0, 1 }, { 1, 0 } })));
	}

	@Test
	void eliminateInfiniteExtendsBeyondTheLargestFiniteDistance() {
		// largest 5 (twice), second largest 3: infinity becomes 5 + (5 - 3)
		double[][] m = { { 0, 2, INF }, { 5, 0, 5 }, { 3, INF, 0 } };
		double[][] e = PFUtil.eliminateInfinite(m);
		assertArrayEquals(new double[] { 0, 2, 7 }, e[0]);
		assertArrayEquals(new double[] { 3, 7, 0 }, e[2]);
		assertEquals(INF, m[0][2]);
		double[][] finite = { { 0, 4 }, { 1, 0 } };
		// A matrix with nothing infinite comes back with the same values.
		assertArrayEquals(finite[0], PFUtil.eliminateInfinite(finite)[0]);
		assertArrayEquals(finite[1], PFUtil.eliminateInfinite(finite)[1]);
	}

	@Test
	void linksOfDirectedAndUndirectedNetworks() {
		boolean[][] adj = { { false, true, false }, { true, false, true }, { false, false, true } };
		double[][] dis = { { 0, 4, 9 }, { 4, 0, 6 }, { 9, 8, 2 } };
		// Directed counting takes every true cell, the self-loop at 2,2 included, and makeLinks
		// lists them row by row as row, column pairs.
		assertEquals(4, PFUtil.countLinks(adj, false));
		int[][] links = PFUtil.makeLinks(adj, 4, false);
		assertArrayEquals(new int[][] { { 0, 1 }, { 1, 0 }, { 1, 2 }, { 2, 2 } }, links);
		// Each weight is dis[row][column], so link 1,0 takes 4 and the loop 2,2 takes the diagonal
		// 2.
		assertArrayEquals(new double[] { 4, 4, 6, 2 }, PFUtil.makeLinkWeights(links, dis));
		assertArrayEquals(new double[] { 1, 1, 1, 1 }, PFUtil.makeLinkWeights(4));
		// undirected: the lower triangle with the diagonal
		assertEquals(2, PFUtil.countLinks(adj, true));
		// adj[2][1] is false, so the 1-2 link, set only above the diagonal, is not counted here.
		assertArrayEquals(new int[][] { { 1, 0 }, { 2, 2 } }, PFUtil.makeLinks(adj, 2, true));
	}

	@Test
	void loopsAndSymmetry() {
		assertFalse(PFUtil.hasLoops(new double[][] { { 1, 2 }, { 3, 1 } }));
		assertTrue(PFUtil.hasLoops(new double[][] { { 0, 1, 1 }, { 1, 0, 1 }, { 1, 1, 2 } }));
		assertTrue(PFUtil.isSymmetric(new double[][] { { 0, 3 }, { 3, 0 } }));
		assertFalse(PFUtil.isSymmetric(new double[][] { { 0, 3 }, { 4, 0 } }));
		// The diagonal is not compared, so a lone true at 0,0 still counts as symmetric.
		assertTrue(PFUtil.isSymmetric(new boolean[][] { { true, false }, { false, false } }));
		assertFalse(PFUtil.isSymmetric(new boolean[][] { { false, true }, { false, false } }));
	}

	@Test
	void makeSymmetricTakesTheSmallerOrEitherTrue() {
		double[][] m = { { 0, 2, 8 }, { 5, 0, 1 }, { 3, 4, 0 } };
		// Pairs 8 and 3 give 3, 5 and 2 give 2, 4 and 1 give 1; the input keeps its 5.
		assertArrayEquals(new double[][] { { 0, 2, 3 }, { 2, 0, 1 }, { 3, 1, 0 } }, PFUtil.makeSymmetricMin(m));
		assertEquals(5.0, m[1][0]);
		boolean[][] b = { { false, true, false }, { false, false, false }, { false, true, true } };
		// A pair becomes true when either cell is, and the true diagonal cell at 2,2 stays.
		assertArrayEquals(new boolean[][] { { false, true, false }, { true, false, true }, { false, true, true } },
				PFUtil.makeSymmetricTrue(b));
		assertFalse(b[1][0]);
	}
}
