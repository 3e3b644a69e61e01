package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * International calling codes by ISO 3166 region, for the phone login's area code.
 */
public class CountryCodeUtil {

    private static final String TABLE =
            "CN86,HK852,MO853,TW886,US1,CA1,GB44,FR33,DE49,IT39,ES34,PT351,NL31,BE32,CH41,AT43,SE46,NO47,"
            + "DK45,FI358,PL48,CZ420,HR385,GR30,TR90,RU7,UA380,KZ7,KG996,UZ998,TJ992,IR98,IQ964,SA966,"
            + "AE971,QA974,KW965,IL972,EG20,NG234,KE254,ZA27,MA212,IN91,PK92,BD880,LK94,NP977,MM95,TH66,"
            + "VN84,KH855,LA856,MY60,SG65,ID62,PH63,JP81,KR82,MN976,AU61,NZ64,MX52,BR55,AR54,CL56,CO57,PE51";

    private static final Map<String, String> CODES = new LinkedHashMap<>();

    static {
        for (String entry : TABLE.split(",")) {
            CODES.put(entry.substring(0, 2), "+" + entry.substring(2));
        }
    }

    /**
     * "CN" gives "+86". A region not in the table gives "+86", the default area code.
     */
    public static String getCode(String iso) {
        String code = iso == null ? null : CODES.get(iso.toUpperCase(Locale.ROOT));
        return code == null ? "+86" : code;
    }

    /**
     * Every region of the table as {region name in the current language, code}.
     */
    public static List<String[]> getCountries() {
        List<String[]> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : CODES.entrySet()) {
            String name = new Locale("", entry.getKey()).getDisplayCountry();
            list.add(new String[]{name, entry.getValue()});
        }
        return list;
    }
}
