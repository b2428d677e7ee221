package cyraria;

import java.awt.Desktop;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Random;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

public class PFUtil {
	
	
	public static File[] chooseProximityFiles(JFrame frame, String dir) {
		File f = setCurrentDirectory(dir);
		JFileChooser chooser = new JFileChooser(f);
		chooser.setDialogTitle("Select Proximity Files (use Shift Click or Ctrl Click for multiple files)");
		chooser.setMultiSelectionEnabled(true);
		chooser.setApproveButtonText("Select");
		FileNameExtensionFilter extFilter =
				new FileNameExtensionFilter("Text Files", "txt");
		chooser.addChoosableFileFilter(extFilter);
		ProximityFileFilter prxFilter = new ProximityFileFilter();
		// The proximity filter is set last, so it is the one first selected, while the txt filter
		// stays available in the list.
		chooser.setFileFilter(prxFilter);
		int  returnVal = chooser.showOpenDialog(frame);
		File[] files = null;
		// Returns null when the dialog is cancelled or closed.
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			files = chooser.getSelectedFiles();
		}
		return files;
	}

	  /**
	   * Description: copy original boolean matrix to new matrix.
	   * 
	   * @param mat   original boolean matrix
	   *          
	   * @return a new matrix
	   */	
	
    public static boolean[][] copy (boolean[][] mat) {
        int nr = mat.length;
        boolean[][] rmat = new boolean[nr][];
        
        for(int r=0; r<nr; r++) {
        	int nc = mat[r].length;
        	rmat[r] = new boolean[nc];
        	for(int c=0; c<nc; c++) {
        		rmat[r][c] = mat[r][c];
        	}
        }
        return rmat;
    }
	
    /**
     * Description: copy the original vector to a new vector.
     * 
     * @param vec     original vector
     *      
     * @return a new vector.
     */

	public static double[] copy (double[] vec) {
		double[] rvec = new double[vec.length];

		for (int i = 0; i < vec.length; i++) {
			rvec[i] = vec[i];
		}
		return rvec;
	}

    /**
     * Description: copy the original matrix to a new matrix. 
     * 
     *
     * @param mat  original matrix
     *
     * @return a new matrix.
     */

   public static double[][] copy (double[][] mat) {
        int nr = mat.length;
        double[][] rmat = new double[nr][];
        
        for(int r=0; r<nr; r++) {
        	int nc = mat[r].length;
        	rmat[r] = new double[nc];
        	for(int c=0; c<nc; c++) {
        		rmat[r][c] = mat[r][c];
        	}
        }
        return rmat;
    }

    /**
     * Description: copy the original integer vector to a new integer vector.
     * 
     * @param vec original integer vector.
     * 
     * @return a new integer vector.
     */
	public static int[] copy (int[] vec) {
		int[] rvec = new int[vec.length];

		for (int i = 0; i < vec.length; i++) {
			rvec[i] = vec[i];
		}
		return rvec;
	}

	 /**
	   * Description: copy the original integer matrix to a new matrix
	   * 
	   * @param mat   original integer matrix
	   *         
	   * @return a new matrix.
	   */	

   public static int[][] copy (int[][] mat) {
        int nr = mat.length;
        int[][] rmat = new int[nr][];
        
        for(int r=0; r<nr; r++) {
        	int nc = mat[r].length;
        	rmat[r] = new int[nc];
        	for(int c=0; c<nc; c++) {
        		rmat[r][c] = mat[r][c];
        	}
        }
        return rmat;
    }
	
	/**
	 * Description: copy original string vector into new vector
	 * 
	 * @param vec  original string vector
	 *    
	 * @return  new string vector
	 */

	   public static String[] copy (String[] vec) {
		   String[] rvec = new String[vec.length];

		   for (int i = 0; i < vec.length; i++) {
			   rvec[i] = vec[i];
		   }
		   return rvec;
	   }
	
	 /**
	  * Description: Find correlation of two vectors,
	  *          ignoring +Inf, -Inf and NaN values.
	  * 
	  * @param vec1   Vector1 to compare
	  * @param vec2   Vector2 to compare
	  * 
	  * @return correlation value: +1 perfect correlation increasing
	  *         0 no correlation
	  *        -1 perfect correlation decreasing
	  */
	public static double correlation(double vec1[], double vec2[])
	{
		double  r = Double.NaN;   // coefficient

		int n = vec1.length;
		if(vec2.length != n) { return r; }

		//   sum for coefficient calculation

		double sumxy = 0.;
		double sumx  = 0.;
		double sumy  = 0.;
		double sumx2 = 0.;
		double sumy2 = 0.;

		//   loop on arguments, calculate partial sums

		int ng = 0;
		for(int i=0; i<n; ++i) {
			double xv = vec1[i];
			double yv = vec2[i];
			double xy  = xv * yv;
			// Pairs whose product is infinite or NaN are skipped. ng counts only the pairs that
			// are kept, so the sums and divisors use the same set.
			if( (xy==Double.POSITIVE_INFINITY) ||
					(xy==Double.NEGATIVE_INFINITY) ||
					(Double.isNaN(xy)) ) { continue; }
			++ng;
			sumxy += xy;
			sumx  +=  xv;
			sumy  +=  yv;
			sumx2 += vec1[i] * vec1[i];
			sumy2 += vec2[i] * vec2[i];
		}
		
		//   calculate coefficient

		r =  sumxy - sumx * sumy / ng;

		double d = Math.sqrt(sumx2-sumx*sumx/ng) * Math.sqrt(sumy2-sumy*sumy/ng);
		// A zero spread in either vector, as with a constant vector, returns 0 instead of dividing
		// by zero. The sums of the spread are compared, as rounding can leave it just off zero.
		if(nearlyEqual(sumx2, sumx*sumx/ng) || nearlyEqual(sumy2, sumy*sumy/ng)) {
			return 0.;
		}
		r /= d;

		// constraint range to +1 to -1
		r = Math.min(r,  1.);
		r = Math.max(r, -1.);

		return r;
	}
	
	 /**
	  * Description: Find correlation of two matrices,
	  *     excluding diagonal elements.
	  * 
	  * @param matrix1  matrix to compare
	  * @param matrix2  matrix to compare
	  * 
	  * @return correlation value (+1 perfect correlation
	  *          0 no correlation, -1 perfect inverse correlation
	  */
	public static double corrMatrix(double[][] matrix1, double[][] matrix2)
	{
		 // make copies incase we change distances vector
		
		double[][] m1 = copy(matrix1);
		double[][] m2 = copy(matrix2);
		
		int n = m1.length;
		if(m2.length != n) { return Double.NaN; }
		
		 // no distances are infinite
		
		m1 = eliminateInfinite(m1);
		m2 = eliminateInfinite(m2);
		
		//create vector length mat1.length * mat1.length - mat1.length (minus diagonals)
		 // non diagonal elements
		
		 double[] v1 = new double[n*n - n];
		 double[] v2 = new double[n*n - n];
		 int k = 0;
		 for(int r = 0; r < n; r++){
			 for(int c = 0; c < n; c++){
				 if( r != c){
					 v1[k] = m1[r][c];
					 v2[k] = m2[r][c];
					 k++;
					 
				 }
			 }
		 }
		
		
		return correlation (v1, v2);
	}

/**
 * Description: finds consine similarity between two vectors
 * 
 * @param vec1 Vector 1
 * @param vec2 Vector 2
 * 
 * @return value between -1 and 1; 1 means exactly similar
 */
	
	public static double cosine_similarity(double[] vec1, double[] vec2) {
		double dp = dot_product(vec1, vec2);
		double magnitudeA = find_magnitude(vec1);
		double magnitudeB = find_magnitude(vec2);
		// If either vector has zero magnitude, the dot product is also 0 and the result is NaN.
		return (dp) / (magnitudeA * magnitudeB);
	}
	
	/**
	 * Description: Counts non zero links in an adjacency matrix
	 * 
	 * @param adj  adjacency matrix
	 * @param undirected  true  symmetric matrix (counts only diagonal
	 *                       and below)
	 *                    false  no or unknown symmetry condition
	 *                    (counts all elements)
	 *                    
	 *@return number of links in the adjacency matrix
	 */
	
	public static int countLinks(boolean[][] adj, boolean undirected) {
		int n = adj.length;
		int end = n;
		int count = 0;
		for(int r = 0; r < n; r++) {
			// With undirected set, each row stops at the diagonal, so only the lower triangle
			// including the diagonal is counted.
			if(undirected) {
				end = r + 1;
			}
			for(int c = 0; c < end; c++) {
				if (adj[r][c]) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Description: Dot product of two vectors 
	 * @param vec1 Vector 1
	 * @param vec2 Vector 2
	 * 
	 * @return dot product of two vectors
	 */
	
	public static double dot_product(double[] vec1, double[] vec2) {
	    double sum = 0;
	    // Iterates over the length of vec1, so vec2 must be at least that long.
	    for (int i = 0; i < vec1.length; i++) {
	        sum += vec1[i] * vec2[i];
	    }
	    return sum;
	}
	
	  /**
	   * Description: change Infinite values into a finite value beyond
	   * the largest finite value (largest plus its gap to the second largest).
	   * 
	   * @param distance   distance matrix to change
	   *         
	   * @return changed distance matrix.
	   */		
	public static double[][] eliminateInfinite (double distance[][]) {
		double[][] dis = copy(distance);
		int n = dis.length;
		double finiteMax = Double.NEGATIVE_INFINITY;
		double nextMax = Double.NEGATIVE_INFINITY;
		boolean hasInfinite = false;

		//  store first finite max and second unique max

		for(int r=0; r<n; ++r) {
			// Columns also run to n, so the matrix is read as square.
			for(int c=0; c<n; ++c) {
				if(dis[r][c] == Double.POSITIVE_INFINITY) {
					hasInfinite = true;
				}
				else {
					if(dis[r][c] > finiteMax) {
						// A new maximum pushes the old one down to nextMax, and the next test
						// catches values between the two. For 2, 5, 5, 3 this ends with finiteMax
						// 5 and nextMax 3, because the repeated 5 is skipped.
						nextMax = finiteMax;
						finiteMax = dis[r][c];
					}
					if( (dis[r][c] != finiteMax) && (dis[r][c] > nextMax) ) {
						nextMax = dis[r][c];
					}
				}
			}
		}
		if( ! hasInfinite) { return dis; }

		// replace infinite values with the extrapolated finite value

		double mx = finiteMax + finiteMax - nextMax;
		for(int r=0; r<n; ++r) {
			for(int c=0; c<n; ++c) {
				if(dis[r][c] == Double.POSITIVE_INFINITY) {
					dis[r][c] = mx;
				}
			}
		}
		return dis;
	}
	
	public static void errorMessage(String m) {
		JOptionPane.showMessageDialog(null,
				m,
				"Notification",
				JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * Description: Find the magnitude of a vector
	 * 
	 * @param vec vector
	 * @return magnitude of vector
	 */
	public static double find_magnitude(double[] vec) {
		  double sum_mag = 0;
		  for (int i = 0; i < vec.length; i++) {
		    sum_mag += vec[i] * vec[i];
		  }
		  return Math.sqrt(sum_mag);
	}
	
	 /**
	   * Description: round number to given number of decimal places.
	   * 
	   * @param d   value to be rounded
	   * @param p   number of places to the right of the decimal
	   * @return    rounded value
	   */	
	
	public static double format(double d, int p) {
		double f = Math.pow(10, p);
		if (!(Double.isNaN(d)) && d != Double.POSITIVE_INFINITY) {
			// Math.round works on the scaled value: format(3.14159, 2) gives 314 / 100 = 3.14. NaN
			// and positive infinity are returned unchanged.
			d = Math.round(d * f) / f;
		}
		return d;
	}
	
	 /**
	   * Description: find Pearson Correlation coefficient for two vectors.
	   * 
	   * @param scores1   vector 1
	   * @param scores2   vector 2
	   * @return Pearson Correlation coefficient
	   */	
	
	  public static double getPearsonCorrelation(double[] scores1, double[] scores2){
	    double sum_sq_x = 0;
	    double sum_sq_y = 0;
	    double sum_coproduct = 0;
	    // Needs at least one element, and scores2 must be at least as long as scores1.
	    double mean_x = scores1[0];
	    double mean_y = scores2[0];
	    for(int i=2;i<scores1.length+1;i+=1){
	      // One-pass running update: each new element adjusts the sums by (i-1)/i and then moves
	      // the means. For scores 1 and 3, sum_sq_x becomes 2*2*1/2 = 2 and the mean becomes 2,
	      // giving a population variance of 2/2 = 1.
	      double sweep =Double.valueOf(i-1)/i;
	      double delta_x = scores1[i-1]-mean_x;
	      double delta_y = scores2[i-1]-mean_y;
	      sum_sq_x += delta_x * delta_x * sweep;
	      sum_sq_y += delta_y * delta_y * sweep;
	      sum_coproduct += delta_x * delta_y * sweep;
	      mean_x += delta_x / i;
	      mean_y += delta_y / i;
	    }
	    double pop_sd_x = Math.sqrt(sum_sq_x/scores1.length);
	    double pop_sd_y = Math.sqrt(sum_sq_y/scores1.length);
	    double cov_x_y = sum_coproduct / scores1.length;
	    return cov_x_y / (pop_sd_x*pop_sd_y);
	  }
	  
	  
	  /**
	   * Description: check for self loops, i.e. diagonal values that
	   * differ from the first diagonal value.
	   * 
	   * @param mat   distance matrix of the network
	   * @return  true   diagonal values are not all equal
	   */	
	  
	  public static boolean hasLoops(double[][] mat){
		  int n = mat.length;
		  for(int r = 0; r < n; r++) {
			  // Every diagonal value is compared with mat[0][0], so an empty matrix returns false.
			  if( ! nearlyEqual(mat[r][r],mat[0][0])) {
				  return true;
			  }
		  }
		  return false;
	  }
	  
	  /**
	   * Description: Obtain the matching terms file or a plain terms file
	   * from folder.
	   * 
	   * @param prxName    ProximityFile
	   * @param dir        folder
	   *  
	   * @return   suitable terms file
	   * 		   null  no suitable terms file found
	   */
	  
	  public static File getTermsFile (String prxName, File dir){
		  String dirName = dir.getPath() + File.separator;
		  
		  //  check for proximity file and trm ext and suffix

		  if(prxName != null) {
			  File tf = new File(dirName+prxName+".trm");
			  if(tf.isFile()) {
				  return tf;
			  }
			  tf = new File(dirName+prxName+".TRM");
			  if(tf.isFile()) {
				  return tf;
			  }
			  tf = new File(dirName+prxName+".trm.txt");
			  if(tf.isFile()) {
				  return tf;
			  }
			  tf = new File(dirName+prxName+".TRM.TXT");
			  if(tf.isFile()) {
				  return tf;
			  }
		  }
		  
		  //  check for plain Terms.txt file in folder

		  File tf = new File(dirName+"terms.txt");
		  if(tf.isFile()) {
			  return tf;
		  }
		  File[] files = dir.listFiles();
		  // The scan ignores case, so a file named Terms or TERMS.TXT also matches. The first
		  // match in listing order wins.
		  for(File f : files) {
			  String n = f.getName().toLowerCase();
			  if(n.equals("terms.txt")) {
				  return f;
			  }
			  if(n.equals("terms")) {
				  return f;
			  }
		  }
		  return null;
	  }
	  
	  /**
	   * Description: find discrete probability hypergeometric distribution.
	   * Completely general.
	   * 
	   * @param populationSize       size of total population
	   * @param nSuccessesInPopulation    number of successes in population
	   * @param selectedSampleSize     selected sample size
	   * 
	   * @return    array of variable probabilities with index being number
	   *            of probabilities selected randomly from the population
	   *            that are in producible group.
	   */
	  
	  public static double[] hypergeometric(int populationSize,
			  int nSuccessesInPopulation,
			  int selectedSampleSize) {
		  int nSuccessesMax = Math.min(nSuccessesInPopulation,
				  selectedSampleSize);
		  // The array is indexed by the number of successes, from 0 to the smaller of successes in
		  // the population and sample size.
		  double[] probability = new double[nSuccessesMax + 1];
		  
		  int nSuccessesMin = Math.max(0, selectedSampleSize -
				  (populationSize - nSuccessesInPopulation));
		  for(int i = nSuccessesMin; i <= nSuccessesMax; i++) {
			  probability[i] = 1.0;
			  for(int k = 0; k <
					  Math.min(populationSize, nSuccessesInPopulation +
							  selectedSampleSize - i); k++) {
				  double t1;
				  if(k < nSuccessesInPopulation) { t1 = nSuccessesInPopulation - k; }
				  else { t1 = populationSize - k; }
				  double t2;
				  if(k < selectedSampleSize) { t2 = selectedSampleSize - k; }
				  else { t2 = populationSize - k; }
				  double b1 = populationSize - k;
				  double b2;
				  if(k < i) { b2 = i - k; }
				  else if(k < nSuccessesInPopulation) {
					  b2 = nSuccessesInPopulation - k; }
				  else { b2 = nSuccessesInPopulation + selectedSampleSize - i - k; }
				  // Each pass multiplies one ratio into the running product, building the
				  // hypergeometric term for i successes without forming large factorials. For
				  // populationSize 4, nSuccessesInPopulation 2 and selectedSampleSize 2, index 0
				  // ends at 1/6. Entries below nSuccessesMin stay 0.
				  probability[i] = probability[i] * (t1 * t2) / (b1 * b2);
			  }
		  }
		  return probability;
	  }

	  /**
	   * Description: option dialog selecting a String option
	   * from JOption Pane.
	   *     
	   * @param message           dialog messages in string
	   * @param title             dialog title in string        
	   * @param messageType       message type
	   * @param selectionValues   available options
	   * @param initialSelectionValue   initially selected option
	   * 
	   * @return selected String option
	   */
	  
	  public static String inputDialog(Object message, String title, int messageType,
			   Object[] selectionValues, Object initialSelectionValue) {
		  return (String) JOptionPane.showInputDialog(
				  null, message, title, messageType,
				  null, selectionValues, initialSelectionValue);
	  }
	  
	  /**
	   * Description: check for doubles are equal
	   * 
	   * @param x   double
	   * @param y   double
	   * @return true  doubles are equal
	   */
	  
	  public static boolean isEqualDouble(double x, double y) {
		  if (x == y) {
			  return true;
		  } else {
			  // Absolute tolerance of 1e-10, unlike nearlyEqual, which uses a relative test.
			  if (Math.abs(x - y) < 0.0000000001) {
				  return true;
			  } else {
				  return false;
			  }
		  }
	  }
	  
	  /**
	   * Description: check if boolean matrix is Symmetric
	   * 
	   * @param adj      boolean matrix
	   * @return true    the boolean matrix is symmertic
	   */
	  
	  public static boolean isSymmetric(boolean[][] adj) {
		  int n = adj.length;
		  for(int r = 0; r < n; r++) {
			  for(int c = 0; c < n; c++) {
				  // Reads adj[c][r] for every r, so each row must have at least n entries.
				  if(adj[r][c] != adj[c][r]) {
					  return false;
				  }
			  }
		  }
		  return true;
	  }

	  /**
	   * Description: test of  matrix is Symmetric
	   * 
	   * @param mat      distance or adjacency matrix
	   * @return true   matrix is symmetric
	   */
	  
	  public static boolean isSymmetric(double[][] mat) {
		  int n = mat.length;
		  for(int r = 0; r < n; r++) {
			  for(int c = 0; c < n; c++) {
				  if( ! nearlyEqual(mat[r][c],mat[c][r])) {
					  return false;
				  }
			  }
		  }
		  return true;
	  }
	  /**
	   * Description: makes array of links for adjacency matrix. 
	   * 
	   * @param adj         adjacency matrix
	   * @param nLinks      number of links in matrix
	   * @param undirected    true  matrix is symmetric (so count only
	   *                        diagonal elements and below)
	   *                      false   no condition on symmetry (counts
	   *                        all elements of matrix)
	   *                         
	   * @return    links array for adjacency matrix
	   */
	  
	  public static int[][] makeLinks(boolean[][] adj, int nLinks, boolean undirected) {
		  int n = adj.length;
		  int end = n;
		  // nLinks must equal countLinks called with the same matrix and undirected flag, or the
		  // array is short or has trailing zero rows. Links are stored row by row.
		  int[][] links = new int[nLinks][2];
		  int k = 0;
		  for(int r = 0; r < n; r++) {
			  if(undirected) {
				  end = r + 1;
			  }
			  for(int c = 0; c < end; c++) {
				  if (adj[r][c]) {
					  links[k][0] = r;
					  links[k][1] = c;
					  k++;
				  }
			  }
		  }
		  return links;
	  }
	  
	  /**
	   * Description:  makes unit weight vector for array of links.
	   * 
	   * @param nLinks     number of links in adjacency matrix
	   * @return           vector of link weights, all 1.0
	   */
	  
	  public static double[] makeLinkWeights(int nLinks) {
		  double[] weights = new double[nLinks];
		  for(int i = 0; i < nLinks; i++) {
			  weights[i] = 1.0;
		  }
		  return weights;
	  }
	  
	  /**
	   * Description:  makes distance vector for array of links.
	   * 
	   * @param links    array of links
	   * @param dis     distance matrix
	   * @return        vector of distance links
	   */
	  
	  public static double[] makeLinkWeights(int[][] links,
			  double[][] dis){
		  int n = links.length;
		  double[] weights = new double[n];
		  for(int i = 0; i < n; i++) {
			  // Each link is stored as a row and column pair, in the order makeLinks produced.
			  weights[i] = dis[links[i][0]][links[i][1]];
		  }
		  return weights;
	  }
	  /**
	   * Description: create min symmetric matrix of distance matrix
	   * 
	   * @param matrix  distance matrix
	   * @return        minimum symmetric matrix
	   */
	  public static double[][] makeSymmetricMin(double[][] matrix) {
		  double[][] mat = copy(matrix);
		  int n = mat.length;
		  for(int r = 0; r < n; r++) {
			  for(int c = r + 1; c < n; c++) {
				  // Both mirrored cells take the smaller value: 2 and 5 both become 2.
				  double min = Math.min(mat[r][c], mat[c][r]);
				  mat[r][c] = min;
				  mat[c][r] = min;
			  }
		  }
		  return mat;
	  }
	  
	  public static boolean[][] makeSymmetricTrue(boolean[][] matrix) {
		  boolean[][] mat = copy(matrix);
		  int n = mat.length;
		  for(int r = 0; r < n; r++) {
			  for(int c = r + 1; c < n; c++) {
				  // Both mirrored cells become true if either one was true.
				  boolean val = mat[r][c] || mat[c][r];
				  mat[r][c] = val;
				  mat[c][r] = val;
			  }
		  }
		  return mat;
	  }

	  /**
	   * Description: find max element of matrix.
	   * 
	   * @param mat     matrix
	   * @return        max element of matrix
	   */
	  
	  public static double matMax(double[][] mat) {
		  int n = mat.length;
		  // An empty matrix returns negative infinity.
		  double max = Double.NEGATIVE_INFINITY;
		  for(int r = 0; r < n; r++) {
			  for(int c = 0; c < n; c++) {
				  max = Math.max(mat[r][c], max);
			  }
		  }
		  return max;
	  }
	  
	  /**
	   * Description: min element of matrix.
	   * 
	   * @param mat     matrix
	   * @return        min element of matrix
	   */
	  
	  public static double matMin(double[][] mat) {
		  int n = mat.length;
		  double min = Double.POSITIVE_INFINITY;
		  for(int r = 0; r < n; r++) {
			  for(int c = 0; c < n; c++) {
				  min = Math.min(mat[r][c],min);
			  }
		  }
		  return min;
	  }
	  
	  /**
	   * Description: find average of elements in vector.
	   * 
	   * @param v  vector
	   * @return average of elements in vector
	   */
	  
	  public static double mean(double[] v) {
		  int n = v.length;
		  double sum = 0.0;
		  for(int i = 0; i < n; i++) {
			  sum += v[i];
		  }
		  // An empty vector gives 0/0, which is NaN.
		  return sum / n;
	  }
	  
	  /**
	   * Description: find median of elements in vector.
	   * 
	   * @param v  vector
	   * @return medians of elements in vector
	   */
	 
	  public static double median(double[] v) {
		  int n = v.length;
		  int half = n / 2;
		  if( n == 1) { return v[0]; }
		  // Sorts the caller's array in place. A single element returns before the sort.
		  Arrays.sort(v);
		  if( n % 2 == 0) {
			  // For an even count the median is the average of the two middle values; for 4 values
			  // these are indexes 1 and 2.
			  return (v[half] + v[half - 1]) / 2.0;
		  }
		  return v[half];
	  }
	  
	  /**
	   * Description: check for two doubles are nearly equal.
	   * 
	   * @param a  double a
	   * @param b  double b
	   * @return true   doubles are  nearly equal
	   */
	  
	  public static boolean nearlyEqual(double a, double b) {
		  double absA = Math.abs(a);
		  double absB = Math.abs(b);
		  double diff = Math.abs(a - b);
		  double epsilon = 0.0000000001;

		  // Exactly equal values, including equal infinities, return true here. NaN is never equal
		  // to anything.
		  if ( a == b) {
			  return true;
		  }

		  if (a == 0.0 || b == 0.0 || diff < Double.MIN_NORMAL) {
			  if ( diff < epsilon * Double.MIN_NORMAL) {
				  return true;
			  }
		  }
		  else {

			  // Relative test: the difference is scaled by the combined magnitude of the two
			  // values.
			  if ( diff / (absA + absB) < epsilon) {
				 return true;
				 }
		  }

		  return false;
	  }
	  
	  /**
	   * Description: make a random permutation
	   * 
	   * @param vector   vector containing integers to be permuted
	   * @return      permuted vector
	   */
	  
	  public static int[] permute(int[] vector) {
		  int[] vec = copy(vector);
		  Random r = new Random();
		  int n = vec.length;
		  for(int i = 0; i < n; i++) {
			  // Each position swaps with a random index at or after it, so every order is equally
			  // likely. The caller's vector is copied first, so it is left unchanged.
			  int next = i + r.nextInt(n - i);
			  int temp = vec[i];
			  vec[i] = vec[next];
			  vec[next] = temp;
		  }
		  return vec;
	  }

	  /**
	   * Description: resolve the directory, create it if missing and
	   * make it the "user.dir" system property.
	   * 
	   * @param directory_name   directory path
	   * @return     absolute directory file
	   */
	  public static File setCurrentDirectory(String directory_name) {
		  File directory = new File(directory_name).getAbsoluteFile();
		  // user.dir is set only when the folder exists or was just created. The absolute path is
		  // returned in both cases.
		  if(directory.exists() || directory.mkdirs()) {
			  System.setProperty("user.dir", directory.getAbsolutePath());
		  }
		  return directory;
	  }
	  
	  /**
	   * Description:  save numerical content of table as CSV file.
	   * 
	   * @param title        file name title without extension
	   * @param data         numerical content of table
	   * @param columns      names of the columns in table
	   *   
	   */
	  
	  public static void table2csvFile(String title, Object[][] data, String[] columns) {
		  try {
			  String dir = System.getProperty("pf.project.dir",
					  System.getProperty("user.home"));
			  JFileChooser jf = new JFileChooser(dir);
			  jf.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
			  jf.setSelectedFile(new File(title+".csv"));
			  jf.transferFocusUpCycle();
			  int status = jf.showSaveDialog(null);
			  if(status != JFileChooser.APPROVE_OPTION) { return; }
			  // Opened in append mode, so saving to an existing file adds the table after its
			  // current content.
			  FileWriter write = new FileWriter(jf.getSelectedFile(), true);

			  PrintWriter p = new PrintWriter(write);
			  int nc = columns.length;
			  int nr = data.length;
			  for(int i = 0; i < nc; i++) {
				  p.print(columns[i] + ",");
			  }
			  p.println();
			  for(int r = 0; r < nr; r++) {
				  for(int c = 0; c < nc; c++) {
					  Object o = data[r][c];
					  String os = "  ";
					  // Null cells are written as two spaces, so each row still has one field per
					  // column.
					  if(o != null) { os = o.toString(); }
					  p.print(os + ",");
				  }
				  p.println();
			  }
			  write.close();
		  } catch (IOException e) {
			  e.printStackTrace();
		  }
	  }

	  /**
	   * Description:  save content of table as text file.
	   * 
	   * @param title        file name title without extension
	   * @param data         numerical content of table
	   * @param columns      names of the columns in table
	   */
	  
	  public static void table2txtFile(String title, Object[][] data, String[] columns) {
		  try {
			  String dir = System.getProperty("pf.project.dir",
			  System.getProperty("user.home"));
			  JFileChooser jf = new JFileChooser(dir);
			  jf.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
			  jf.setSelectedFile(new File(title+".txt"));
			  jf.transferFocusUpCycle();
			  int status = jf.showSaveDialog(null);
			  if(status != JFileChooser.APPROVE_OPTION) { return; }
			  FileWriter write = new FileWriter(jf.getSelectedFile(), true);

			  PrintWriter p = new PrintWriter(write);
			  String pad  = "                                                                                                ";
			  String sep =  "------------------------------------------------------------------------------------------------";
			  int nc = columns.length;
			  int nr = data.length;
			  int[] maxWidth = new int[nc];
			  for(int i = 0; i < nc; i++) {
				  maxWidth[i] = columns[i].length();
			  }
			  for(int r = 0; r < nr; r++) {
				  for(int c = 0; c < nc; c++) {
					  Object o = data[r][c];
					  String os = "  ";
					  if(o != null) { os = o.toString(); }
					  maxWidth[c] = Math.max(os.length(), maxWidth[c]);
				  }
			  }
			  for(int i = 0; i < nc; i++) {
				  String col = columns[i];
				  // Each column is two characters wider than its longest entry and is
				  // right-aligned by left padding. pad and sep are doubled until they cover the
				  // width.
				  maxWidth[i]++;
				  maxWidth[i]++;
				  while(pad.length() < maxWidth[i]) { pad += pad; sep += sep; }
				  p.print(pad.substring(0, maxWidth[i]-col.length()) + col);
			  }
			  p.println();
			  for(int i = 0; i < nc; i++) {
				  p.print(sep.substring(0, maxWidth[i]));
			  }
			  p.println();
			  for(int r = 0; r < nr; r++) {
				  for(int c = 0; c < nc; c++) {
					  Object o = data[r][c];
					  String os = "  ";
					  if(o != null) { os = o.toString(); }
					  p.print(pad.substring(0,maxWidth[c]-os.length()) + os);
				  }
				  p.println();
			  }
			  write.close();
		  } catch (IOException e) {
			  e.printStackTrace();
		  }
	  }

		  /**
		   * Description: find maximum value in vector.
		   * 
		   * @param vec   vector
		   *  
		   * @return       max value in vector.
		   */
		  
	public static double vecMax(double[] vec) {
		// An empty vector returns negative infinity, and vecMin below returns positive infinity.
		double max = Double.NEGATIVE_INFINITY;
		for(int i = 0; i < vec.length; i++) {
			if(vec[i] > max) {
				max = vec[i];
			}
		}
		return max;
	}
	
	  /**
	   * Description: find min value in vector.
	   * 
	   * @param vec   vector
	   *  
	   * @return       min value in vector.
	   */
	
	public static double vecMin(double[] vec) {
		double min = Double.POSITIVE_INFINITY;
		for(int i = 0; i < vec.length; i++) {
			if(vec[i] < min) {
				min = vec[i];
			}
		}
		return min;
	}
	
	  /**
	   * Description: write a text file.
	   * 
	   * @param directory     directory to save text file
	   * @param name          name of text file
	   * @param lines         string array to write to text file
	   * @param append        true  append to existing file
	   *                      false  replace file if it exists
	   */
	
	 public static void writeTextFile(String directory, String name,
			 String[] lines, boolean append) {
		  try {
			  File tf = new File(directory+File.separator+name+".txt");
			  // When not appending, any existing file is deleted so the writer starts empty.
			  // ".txt" is always added to the name.
			  if(tf.exists() && !append) {
				  tf.delete();
			  }
			  FileWriter write = new FileWriter(tf, append);

			  PrintWriter p = new PrintWriter(write);
			  for(int i = 0; i < lines.length; i++) {
				  p.println(lines[i]);
			  }
			  write.close();
		  } catch (IOException e) {
			  e.printStackTrace();
		  }
	  }
	 
	  /**
	   * Description: open a file.
	   * 
	   * @param document     file to open
	   */
	 
	  public static void open(File document) {

	        try {
	            Desktop.getDesktop().open(document);
	        } catch (Exception e) {
	        	e.printStackTrace();
	           }
	}
	
public static void main(String[] args) {

	System.out.println();
		
	}

}
