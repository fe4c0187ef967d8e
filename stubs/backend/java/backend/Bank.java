/*
 * Part of the stand-in for the app's backend (see BackendServer): the question bank, read from
 * backend/questions.json on the class path.
 */
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The question bank and the shared papers, read once from the class path resource
 * backend/questions.json. Read-only after loading, so every server can share it.
 */
final class Bank {

    static final String RESOURCE = "backend/questions.json";

    /** One question of the bank. type: 1 single, 2 multiple, 3 judge; answer like "A" or "ACD". */
    static final class Question {
        int id;
        int type;
        int subject;
        String content, a, b, c, d, answer, analyze;
    }

    /** A paper: shared ones come from the file (owner 0), generated ones belong to a user. */
    static final class Paper {
        int id;
        int type;
        int subject;
        String title;
        List<Integer> questionIds;
        int owner;
        long createTime;
    }

    private static final class Subject {
        int id;
        List<Paper> papers;
        List<Question> questions;
    }

    private static final class FileData {
        List<Subject> subjects;
    }

    private static Bank instance;

    final Map<Integer, Question> questions = new LinkedHashMap<>();
    final Map<Integer, List<Question>> bySubject = new LinkedHashMap<>();
    final List<Paper> papers = new ArrayList<>();

    static synchronized Bank get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static Bank load() {
        InputStream in = Bank.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IllegalStateException("missing class path resource " + RESOURCE);
        }
        FileData data;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, FileData.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
        Bank bank = new Bank();
        for (Subject s : data.subjects) {
            List<Question> list = new ArrayList<>();
            for (Question q : s.questions) {
                q.subject = s.id;
                if (bank.questions.put(q.id, q) != null) {
                    throw new IllegalStateException("duplicate question id " + q.id);
                }
                list.add(q);
            }
            bank.bySubject.put(s.id, Collections.unmodifiableList(list));
        }
        for (Subject s : data.subjects) {
            for (Paper p : s.papers) {
                p.subject = s.id;
                for (int qid : p.questionIds) {
                    Question q = bank.questions.get(qid);
                    if (q == null || q.subject != s.id) {
                        throw new IllegalStateException("paper " + p.id + " names unknown question " + qid);
                    }
                }
                bank.papers.add(p);
            }
        }
        return bank;
    }

    /** The subject's questions in file order, or an empty list for an unknown subject. */
    List<Question> subject(int subject) {
        List<Question> list = bySubject.get(subject);
        return list == null ? Collections.<Question>emptyList() : list;
    }
}
