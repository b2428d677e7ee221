/*
 * Runs PFUtil on small fixed matrices and prints each result: a distance matrix with one infinite
 * cell is made finite and then symmetric, two matrices are correlated, a three-node path becomes a
 * weighted link list, and a hypergeometric distribution is computed. A summary then goes to the
 * folder given as the only argument.
 */
import java.util.Arrays;

import cyraria.PFUtil;

/**
 * Description: a short tour of PFUtil. Run after "mvn -q compile" with
 * java -cp target/classes examples/Example.java OUTPUT_FOLDER
 */
public class Example {
	public static void main(String[] args) {
		double inf = Double.POSITIVE_INFINITY;
		double[][] dis1 = { { 0, 1, 4 }, { 2, 0, inf }, { 4, 3, 0 } };
		double[][] dis2 = { { 0, 2, 5 }, { 2, 0, 6 }, { 5, 6, 0 } };

		// The one infinite cell, dis1[1][2], becomes 4 + (4 - 3) = 5, the rule the matrix test
		// checks.
		double[][] finite = PFUtil.eliminateInfinite(dis1);
		System.out.println("eliminateInfinite: " + Arrays.deepToString(finite));
		// Each mirrored pair keeps its smaller value, so row 1 becomes 0:1, 0, 3.
		double[][] sym = PFUtil.makeSymmetricMin(finite);
		System.out.println("makeSymmetricMin:  " + Arrays.deepToString(sym));
		double r = PFUtil.format(PFUtil.corrMatrix(dis1, dis2), 4);
		System.out.println("corrMatrix:        " + r);

		boolean[][] adj = { { false, true, false }, { true, false, true }, { false, true, false } };
		// Undirected counting reads the lower triangle and finds 1-0 and 2-1, so n is 2.
		int n = PFUtil.countLinks(adj, true);
		int[][] links = PFUtil.makeLinks(adj, n, true);
		System.out.println("countLinks:        " + n);
		System.out.println("makeLinks:         " + Arrays.deepToString(links));
		System.out.println("unit weights:      " + Arrays.toString(PFUtil.makeLinkWeights(n)));
		// Each link takes its cell of sym, here 1.0 and 3.0.
		System.out.println("distance weights:  " + Arrays.toString(PFUtil.makeLinkWeights(links, sym)));

		// Population 4 with 2 successes, sample of 2: p[1] is 4/6.
		double[] p = PFUtil.hypergeometric(4, 2, 2);
		System.out.println("hypergeometric:    " + Arrays.toString(p));

		// setCurrentDirectory creates the output folder when it is missing
		String dir = PFUtil.setCurrentDirectory(args[0]).getPath();
		String[] lines = { "links " + n, "correlation " + r, "P(1 of 2) " + PFUtil.format(p[1], 4) };
		PFUtil.writeTextFile(dir, "example", lines, false);
		System.out.println("wrote " + dir + "/example.txt");
	}
}
