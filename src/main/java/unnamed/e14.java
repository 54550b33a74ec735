/*
 * Interface of five callbacks, each taking an index, a y04 source and ox3 data; t also receives an
 * IOException and a flag.
 */
package unnamed;

import java.io.IOException;

public interface e14 {
   void T(int index, y04 source, dl3 info, ox3 data, int count);

   void f(int index, y04 source, ox3 data);

   void o(int index, y04 source, dl3 info, ox3 data);

   void r(int index, y04 source, dl3 info, ox3 data);

   void t(int index, y04 source, dl3 info, ox3 data, IOException error, boolean flag);
}
