package app.employees;

import static org.junit.Assert.assertEquals;

import com.ralderel.model.Employee;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.Test;

/** The A-Z order of the colleague list: by last name in Polish collation, else by the second word of the full name. */
public class LastNameComparatorTest {
    @Test
    public void ordersByLastNameOrSecondWordOfFullName() {
        List<Employee> list = new ArrayList<>(Arrays.asList(
                employee("Anna", "Nowak", "Anna Nowak"),
                employee("Piotr", "Łukasik", "Piotr Łukasik"),
                employee(null, null, "Ewa Lis"),
                employee("Tomasz", "Zieliński", "Tomasz Zieliński"),
                employee("Jan", "Kowalski", "Jan Kowalski")));
        list.sort(new LastNameComparator(Collator.getInstance(new Locale("pl", "PL"))));
        List<String> order = new ArrayList<>();
        for (Employee e : list) order.add(e.getFullName());
        // Ł sorts right after L in Polish, not after Z as in plain code-point order.
        assertEquals(Arrays.asList("Jan Kowalski", "Ewa Lis", "Piotr Łukasik", "Anna Nowak", "Tomasz Zieliński"), order);
    }

    private static Employee employee(String first, String last, String full) {
        Employee e = new Employee();
        e.setFirstName(first);
        e.setLastName(last);
        e.setFullName(full);
        return e;
    }
}
