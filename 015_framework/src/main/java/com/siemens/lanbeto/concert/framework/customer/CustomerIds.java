package com.siemens.lanbeto.concert.framework.customer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class contains static utility methods for working with customer ids.
 */
public final class
CustomerIds
{
    private static final Logger LOG = LoggerFactory.getLogger(CustomerIds.class.getName());

    // Suppresses default constructor, ensuring non-instantiability.
    private CustomerIds() {}

    /**
     * Pattern.split drops trailing empty strings but keeps leading ones and does not trim. "A,B,"
     * gives A and B, ",A" gives "" and A, and "A, B" gives "A" and " B".
     */
    private static final Pattern
    COMMA_SPLITTER = Pattern.compile(",");

    /**
     * Splits a comma-separated list of customer ids into a Set.
     */
    private static Set<String>
    getSet(String str)
    {
        // null and "" give an immutable empty set. Duplicate ids collapse into one.
        if (str == null || str.length() == 0) {
            return Collections.emptySet();
        }
        else {
            String[] customerIdsArray = COMMA_SPLITTER.split(str);
            List<String> customerIdsList = Arrays.asList(customerIdsArray);
            return new HashSet<>(customerIdsList);
        }
    }

    /**
     * Returns true if at least on one object customerId matches a current user customer id or if 
     * the user customerIds list is empty. Then we can see all.
     */
    public static boolean
    isVisible(String objectCustomerIds, String userCustomerIds)
    {
        // If userCustomerIds is empty, then it is "all" user
        if (userCustomerIds == null || userCustomerIds.length() == 0) {
            return true;
        }
        // If objectCustomerIds is empty, it it global object and always visible
        if (objectCustomerIds == null || objectCustomerIds.length() == 0) {
            return true;
        }
        // Both strings are non-empty here, so each set holds at least one element.
        Set<String> userCustomerIdsSet = getSet(userCustomerIds);
        Set<String> objectCustomerIdsSet = getSet(objectCustomerIds);
        return isVisible(objectCustomerIdsSet, userCustomerIdsSet);
    }

    /**
     * Returns true if at least on one object customerId matches a current user customer id or if 
     * the user customerIds list is empty. Then we can see all.
     */
    public static boolean
    isVisible(String objectCustomerIds, Set<String> userCustomerIdsSet)
    {
        // If objectCustomerIds is empty, it it global object and always visible
        if (objectCustomerIds == null || objectCustomerIds.length() == 0) {
            return true;
        }
        // An empty or null user set is handled by the set overload, which also returns true.
        Set<String> objectCustomerIdsSet = getSet(objectCustomerIds);
        return isVisible(objectCustomerIdsSet, userCustomerIdsSet);
    }

    /**
     * Returns true if at least on one object customerId matches a current user customer id or if 
     * the user customerIds list is empty. Then we can see all.
     */
    public static boolean
    isVisible(Set<String> objectCustomerIdsSet, Set<String> userCustomerIdsSet)
    {
        // If objectCustomerIdsSet is empty, it it global object and always visible
        if (objectCustomerIdsSet == null || objectCustomerIdsSet.size() == 0) {
            return true;
        }
        // If userCustomerIdsSet is empty, then it is "all" user
        if (userCustomerIdsSet == null || userCustomerIdsSet.size() == 0) {
            return true;
        }
        // check, if objectCustomerIdsSet and userCustomerIdsSet has common elements
        for (String userCustomerId : userCustomerIdsSet) {
            if (objectCustomerIdsSet.contains(userCustomerId)) {
                return true;
            }
        }
        return false;
    }

    public static String
    addOrRemoveCustomerId(String customerIds, boolean add, String customerId)
    {
        // null is treated like "". Splitting "" gives one empty element, which the join below
        // drops.
        if (customerIds == null) {
            customerIds = "";
        }
        ArrayList<String> customerIdList = new ArrayList<String>(
            Arrays.asList(COMMA_SPLITTER.split(customerIds)));

        if (add) {
            // Adding skips an id that is already present. Removing drops only its first
            // occurrence.
            if (!customerIdList.contains(customerId)) {
                customerIdList.add(customerId);
            }
        }
        else {
            customerIdList.remove(customerId);
        }
        StringBuilder resultCustomerIds = new StringBuilder();
        for (int i = 0; i < customerIdList.size(); i++) {
            // The comma is added only once the buffer is non-empty. Adding X to null or "" gives
            // "X", and removing the only id gives "".
            if (resultCustomerIds.length() > 0) {
                resultCustomerIds.append(',');
            }
            resultCustomerIds.append(customerIdList.get(i));
        }
        return resultCustomerIds.toString();
    }

    /**
     * Returns a comma seperated list of customer name for given customer id's.
     */
    public static String
    getCustomerNames(String customerIds, Map<String, String> customerMap)
    {
        if (customerIds == null || customerIds.length() == 0) {
            return "";
        }
        StringBuilder customerNames = new StringBuilder();
        String[] customerIdsArray = COMMA_SPLITTER.split(customerIds);
        for (String customerId : customerIdsArray) {
            // customerMap must not be null. Unknown ids are logged and left out, so the result may
            // hold fewer names than ids.
            String customerName = customerMap.get(customerId);
            if (customerName != null) {
                if (customerNames.length() > 0) {
                    customerNames.append(',');
                }
                customerNames.append(customerName);
            } else {
                LOG.error("getCustomerNames invalid customerId " + customerId);
            }
        }
        return customerNames.toString();
    }
}
