/*
 * Static state that the menu, test and result screens share.
 */
package nc79.version7d.teste4temperamentos;

import java.util.ArrayList;

public class Globais {
    static int[] PergTipo = {0,0,0,0};
    static String WEB = null;
    static int N = 40;
    static ArrayList<Integer> perg;
}
