/*
 * Shows a caller how to use the API, on the stand-in server of stubs/. Arguments: the handset list,
 * the MIDlet's JAR and JAD, an XSLT stylesheet file, the profile, then the available APIs.
 */
import avsserver.AvsServerStandIn;

import com.bralatro.avs.service.AvsService;
import com.bralatro.avs.service.impl.VerificationServiceImpl;
import com.bralatro.avs.types.DeviceData;
import com.bralatro.avs.types.VerificationResponse;
import com.bralatro.avs.types.VerificationResults;
import com.bralatro.avs.types.impl.VerificationRequestImpl;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

public class Example {

    /**
     * Prints the catalogue grouped by manufacturer, then runs three verifications of the same
     * MIDlet under the profile in args[4] with references 1, 2 and 3. At least five arguments are
     * needed or the array indexing throws; any arguments past index 4 become the available API
     * list.
     */
    public static void main(final String[] args) throws Exception {
        AvsService service = new AvsServerStandIn(args[0]);
        byte[] jar = Files.readAllBytes(Paths.get(args[1]));
        byte[] jad = Files.readAllBytes(Paths.get(args[2]));
        String stylesheet = new String(Files.readAllBytes(Paths.get(args[3])), StandardCharsets.UTF_8);

        // The service returns raw lists, so each manufacturer is cast to String and each device to
        // DeviceData before its id is used to fetch that device's attribute list.
        for (Object manufacturer : service.getManufacturers()) {
            System.out.println(manufacturer);
            for (Object device : service.getDevicesByManufacturer((String) manufacturer)) {
                String deviceId = ((DeviceData) device).getDeviceId();
                System.out.println("  " + device + " " + service.getDeviceAttributes(deviceId));
            }
        }
        // An empty filter list is passed, so the server decides which JAD attributes to check;
        // every catalogue device is sent with reference 1.
        print("Verification", service.verify(jar, jad, service.getDevices(), new ArrayList<String>(),
                stylesheet, 1, args[4]));
        // Same inputs under reference 2, but the server may share one verdict among devices of one
        // jump category.
        print("Verification by jump category", service.verifyByJumpCategory(jar, jad, service.getDevices(),
                new ArrayList<String>(), stylesheet, 2, args[4]));

        // subList(5, args.length) is empty when exactly five arguments are given, which makes the
        // reported API list empty too.
        VerificationResponse response = new VerificationServiceImpl(service).runProfileVerification(
                new VerificationRequestImpl(jar, jad, 3, args[4], Arrays.asList(args).subList(5, args.length)));
        System.out.println("APIs accessed: " + response.getApisAccessed());
        System.out.println(response.getXmlResults());
    }

    /**
     * Prints each device's pass or fail verdict from the result set, then the HTML that the
     * stylesheet produced.
     */
    private static void print(final String title, final VerificationResults results) {
        System.out.println(title + ":");
        for (DeviceData device : results.getDeviceResults()) {
            System.out.println("  " + device.toReportString() + (device.isPassed() ? ": passed" : ": failed"));
        }
        System.out.println(results.getHtmlResults());
    }
}
