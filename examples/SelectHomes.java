import com.galtador.ccm.codegenerator.container.CommonServices;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the IDE's part for the container generators: selects homes with their container type, then
 * runs the C++ or the Java container generator.
 * 
 * <pre>
 * java -cp CLASSPATH examples/SelectHomes.java cpp|java MODEL_PATH [GENERATION_DIRECTORY] HOME=TYPE...
 * </pre>
 * 
 * HOME is a scoped (::M::H) or dotted (M.H) home name, TYPE is SESSION or EXTENSION.
 */
public class SelectHomes {

    public static void main(String[] args) throws Exception {
        List<String> generatorArgs = new ArrayList<String>();
        for (int i = 1; i < args.length; i++) {
            int equals = args[i].indexOf('=');
            if (equals < 0) {
                generatorArgs.add(args[i]);
            } else {
                CommonServices.selectHome(args[i].substring(0, equals), args[i].substring(equals + 1));
            }
        }
        String[] rest = generatorArgs.toArray(new String[0]);
        if (args.length > 0 && args[0].equals("java")) {
            com.galtador.ccm.codegenerator.container.java.GenerateAll.main(rest);
        } else if (args.length > 0 && args[0].equals("cpp")) {
            com.galtador.ccm.codegenerator.container.cpp.GenerateAll.main(rest);
        } else {
            System.out.println("args: cpp|java <model_path> [<generation_directory>] <home>=SESSION|EXTENSION...");
        }
    }
}
