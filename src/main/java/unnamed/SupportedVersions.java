package unnamed;

import java.util.List;

public abstract class SupportedVersions {

   /**
    * Fixed list of three Integers, kept in the order given.
    */
   public static final List SUPPORTED_VERSIONS = ObjectsCompose.listOfVarargs(new Integer[]{2, 26, 0});


}
